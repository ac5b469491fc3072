/*
 * Wires AuthenticationInfoActivity's two annotated fields to their views. The constructor looks up
 * each required view by id in the source view and casts it. unbind clears the fields and the
 * target, and it can run only once.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class AuthenticationInfoActivity_ViewBinding implements Unbinder {
    private AuthenticationInfoActivity target;

    public AuthenticationInfoActivity_ViewBinding(AuthenticationInfoActivity target, View source) {
        this.target = target;

        // The description string is used in the error message if the view is missing or has the
        // wrong type.
        target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    }

    @Override
    public void unbind() {
        AuthenticationInfoActivity target = this.target;
        // A second unbind finds a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyBody = null;
        target.emptyView = null;
    }
}
