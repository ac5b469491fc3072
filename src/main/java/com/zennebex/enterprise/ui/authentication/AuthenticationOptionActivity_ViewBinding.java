/*
 * Connects AuthenticationOptionActivity to its layout. The constructor stores the project name
 * label in the activity and gives four views a debouncing click listener that forwards to onClick.
 * Each view is kept in a field so that unbind can detach the listeners and drop references to the
 * activity.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AuthenticationOptionActivity_ViewBinding implements Unbinder {
    private AuthenticationOptionActivity target;

    private View projectNameView;
    private View bluetoothView;
    private View scanView;
    private View backView;

    public AuthenticationOptionActivity_ViewBinding(final AuthenticationOptionActivity target, View source) {
        this.target = target;

        View view;
        // The project name view is both a bound field and a click target, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onClick'");
        target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        projectNameView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bluetooth_view, "method 'onClick'");
        bluetoothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_view, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AuthenticationOptionActivity target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectName = null;

        // Clearing the listeners removes the anonymous classes that still hold the activity.
        projectNameView.setOnClickListener(null);
        projectNameView = null;
        bluetoothView.setOnClickListener(null);
        bluetoothView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
