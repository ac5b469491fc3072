/*
 * Assigns VerificationActivity's body layout and empty view from the inflated layout by id, and
 * nulls both on unbind. A second unbind call throws IllegalStateException.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    target.lyBody = Utils.findRequiredViewAsType(source, R.id.ly_body, "field 'lyBody'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // The stored target is cleared first, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBody = null;
    target.emptyView = null;
  }
}
