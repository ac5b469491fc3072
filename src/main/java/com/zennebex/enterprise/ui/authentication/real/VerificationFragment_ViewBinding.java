/*
 * Binds VerificationFragment's three text views and its confirm button from the inflated layout.
 * The button click is forwarded to the fragment's onClick. unbind nulls the fields and removes the
 * listener, and it may run only once.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  private View viewConfirm;

  public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_idCard, "field 'txtIdCard'", TextView.class);
    target.tvInData = Utils.findRequiredViewAsType(source, R.id.tv_in_data, "field 'tvInData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    viewConfirm = view;
    // The debouncing listener drops rapid repeat taps, so one press does not send two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationFragment target = this.target;
    // Throws on a second unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtIdCard = null;
    target.tvInData = null;

    // The listener is removed so that a late click cannot reach the fragment after its fields have
    // been nulled.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
