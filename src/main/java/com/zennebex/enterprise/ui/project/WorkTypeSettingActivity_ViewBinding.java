/*
 * Binds WorkTypeSettingActivity's views after the base binding has run. The constructor looks up
 * the views by id, assigns the activity's fields, and attaches debouncing click listeners to the
 * submit button and the project row, both forwarding to onViewClicked. unbind reverses this in
 * order: it clears the target, the fields and the listeners, then calls the base unbind.
 */
package com.zennebex.enterprise.ui.project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity_ViewBinding;

public class WorkTypeSettingActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private WorkTypeSettingActivity target;

    private View checkProjectView;

    private View submitView;

    public WorkTypeSettingActivity_ViewBinding(final WorkTypeSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txt_project_name, "field 'txtProjectName'", TextView.class);
        target.txtCheckNumber = Utils.findRequiredViewAsType(source, R.id.txt_check_number, "field 'txtCheckNumber'", TextView.class);
        // The submit view is looked up once and serves as both the btnSubmit field and the click
        // source, so it is kept in submitView for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The project row has no field, only a click handler, so just the view reference is kept.
        view = Utils.findRequiredView(source, R.id.ll_check_project, "method 'onViewClicked'");
        checkProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WorkTypeSettingActivity target = this.target;
        // A second unbind throws instead of clearing the listeners twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtProjectName = null;
        target.txtCheckNumber = null;
        target.btnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
        checkProjectView.setOnClickListener(null);
        checkProjectView = null;

        super.unbind();
    }
}
