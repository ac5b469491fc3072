/*
 * Fills ReAutoInputActivity's body layout and empty view fields from the source view and nulls
 * them on unbind; binding fails if either id is missing or the view is of another type.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class ReAutoInputActivity_ViewBinding implements Unbinder {
    private ReAutoInputActivity target;

    public ReAutoInputActivity_ViewBinding(ReAutoInputActivity target, View source) {
        this.target = target;

        target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, and nulling it
        // first makes a second unbind throw.
        ReAutoInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyBody = null;
        target.emptyView = null;
    }
}
