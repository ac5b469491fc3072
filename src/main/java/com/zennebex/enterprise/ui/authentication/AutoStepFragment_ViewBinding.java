/*
 * Connects AutoStepFragment to its inflated layout by placing its two step images into the
 * fragment's fields. unbind nulls both fields again.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoStepFragment_ViewBinding implements Unbinder {
  private AutoStepFragment target;

  public AutoStepFragment_ViewBinding(AutoStepFragment target, View source) {
    this.target = target;

    target.imgTakePhone = Utils.findRequiredViewAsType(source, R.id.img_take_phone, "field 'imgTakePhone'", ImageView.class);
    target.imgBasicInfo = Utils.findRequiredViewAsType(source, R.id.img_basic_info, "field 'imgBasicInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutoStepFragment target = this.target;
    // Repeating unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTakePhone = null;
    target.imgBasicInfo = null;
  }
}
