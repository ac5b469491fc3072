/*
 * Binds the four views that FaceSignShowPhotoActivity declares to its fields after the base
 * binding has handled the inherited views, and clears them again on unbind.
 */
package com.zennebex.enterprise.ui.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseShowPhotoActivity_ViewBinding;

public class FaceSignShowPhotoActivity_ViewBinding
        extends BaseShowPhotoActivity_ViewBinding {

    private FaceSignShowPhotoActivity target;

    /**
     * findRequiredViewAsType throws if a view id is missing from the layout or has another type,
     * so the layout must contain all four ids.
     */
    public FaceSignShowPhotoActivity_ViewBinding(FaceSignShowPhotoActivity target, View source) {
        super(target, source);
        this.target = target;

        target.ly_bottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'ly_bottom'", LinearLayout.class);
        target.rl_result = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rl_result'", RelativeLayout.class);
        target.imgResultBg = Utils.findRequiredViewAsType(source, R.id.img_resultbg, "field 'imgResultBg'", ImageView.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    }

    @Override
    public void unbind() {
        FaceSignShowPhotoActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ly_bottom = null;
            target.rl_result = null;
            target.imgResultBg = null;
            target.txtResult = null;
            // Subclass fields are cleared before the base binding clears the inherited ones.
            super.unbind();
        }
    }
}
