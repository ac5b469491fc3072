/*
 * Connects IdCardSeeActivity's two image fields to their views in a layout and clears them again.
 * The constructor looks up each view by id and fails with an exception when a required view is
 * missing or has the wrong type. unbind sets the fields back to null and can run only once per
 * binding.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class IdCardSeeActivity_ViewBinding implements Unbinder {
    private IdCardSeeActivity target;

    public IdCardSeeActivity_ViewBinding(IdCardSeeActivity target, View source) {
        this.target = target;

        target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        IdCardSeeActivity target = this.target;
        // Clearing target first makes a second unbind fail with an exception instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFront = null;
        target.imgBack = null;
    }
}
