/*
 * Connects AutoOutActivity to its inflated layout by placing the switch, the container for the day
 * setting and the day input into the activity's fields. This class sets no click listeners, so
 * unbind only nulls those three fields.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoOutActivity_ViewBinding implements Unbinder {
  private AutoOutActivity target;

  public AutoOutActivity_ViewBinding(AutoOutActivity target, View source) {
    this.target = target;

    target.shAuth = Utils.findRequiredViewAsType(source, R.id.sh_auth, "field 'shAuth'", SwitchCompat.class);
    target.lyAutoSet = Utils.findRequiredViewAsType(source, R.id.ly_auto_set, "field 'lyAutoSet'", LinearLayout.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.editDay, "field 'editDay'", EditText.class);
  }

  @Override
  public void unbind() {
    AutoOutActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views.
    target.shAuth = null;
    target.lyAutoSet = null;
    target.editDay = null;
  }
}
