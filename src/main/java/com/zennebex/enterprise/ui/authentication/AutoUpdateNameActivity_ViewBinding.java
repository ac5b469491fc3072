/*
 * Connects AutoUpdateNameActivity to its inflated layout by placing the name input into the
 * activity's field. unbind nulls that field.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class AutoUpdateNameActivity_ViewBinding implements Unbinder {
  private AutoUpdateNameActivity target;

  public AutoUpdateNameActivity_ViewBinding(AutoUpdateNameActivity target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AutoUpdateNameActivity target = this.target;
    // Unbinding twice throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
  }
}
