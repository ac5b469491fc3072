/*
 * Binds WorkHeadActivity's ID card text view and photo view into its fields when created, and
 * nulls them on unbind(); no click listeners are involved, so there is nothing else to detach.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class WorkHeadActivity_ViewBinding implements Unbinder {
    private WorkHeadActivity target;

    public WorkHeadActivity_ViewBinding(WorkHeadActivity target, View source) {
        super();

        this.target = target;

        // Each lookup throws if its id is missing under source or has a different view type,
        // stopping the binding at that point.
        target.txtIdcard = Utils.findRequiredViewAsType(source, R.id.txt_idcard, "field 'txtIdcard'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Guards against a second call: this.target is cleared on the first, so calling unbind()
        // again throws.
        WorkHeadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtIdcard = null;
        target.imgHead = null;

    }
}
