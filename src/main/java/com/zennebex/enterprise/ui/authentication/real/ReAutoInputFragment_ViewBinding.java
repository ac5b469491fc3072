/*
 * Binds ReAutoInputFragment's name and card text views and its submit button from the source view,
 * sends debounced submit clicks to its onClick, and undoes all of this on unbind.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class ReAutoInputFragment_ViewBinding implements Unbinder {
    private ReAutoInputFragment target;

    private View viewSubmit;

    public ReAutoInputFragment_ViewBinding(ReAutoInputFragment target, View source) {
        this.target = target;

        View view;
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
        // A single lookup serves both the button field and the click listener; castView then fails
        // if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReAutoInputFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw, while the local copy still lets the
        // fields be cleared.
        this.target = null;

        target.txtName = null;
        target.txtCard = null;
        target.btnSubmit = null;

        // Removing the listener stops taps on the button from reaching the fragment once it is
        // unbound.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
