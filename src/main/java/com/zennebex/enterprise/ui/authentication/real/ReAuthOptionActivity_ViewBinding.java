/*
 * Wires the three clickable views of ReAuthOptionActivity to its onClick method and detaches them
 * on unbind. The constructor looks each view up by id in the source view and installs a debouncing
 * listener that passes the clicked view through, so onClick can switch on its id. Each view is
 * kept in a field only so unbind can clear its listener later.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class ReAuthOptionActivity_ViewBinding implements Unbinder {
    private ReAuthOptionActivity target;

    private View viewBluetooth;
    private View viewRescan;
    private View viewCancel;

    public ReAuthOptionActivity_ViewBinding(ReAuthOptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the description string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.ly_bluetooth, "method 'onClick'");
        viewBluetooth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_rescan, "method 'onClick'");
        viewRescan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target on the first call means a second unbind throws instead of clearing
        // listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBluetooth.setOnClickListener(null);
        viewBluetooth = null;
        viewRescan.setOnClickListener(null);
        viewRescan = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
