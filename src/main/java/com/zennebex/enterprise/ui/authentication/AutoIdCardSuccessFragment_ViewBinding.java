/*
 * Connects the success fragment's views and submit click for ButterKnife. The constructor looks up
 * each required view under the given root, casts it, stores it in the fragment's field, and
 * attaches a debouncing listener that forwards submit taps to onClick. unbind clears those fields
 * and the listener, and it can run only once, because a second call throws IllegalStateException.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoIdCardSuccessFragment_ViewBinding implements Unbinder {
  private AutoIdCardSuccessFragment target;

  /**
   * The submit button is kept here so that unbind can detach its listener after the fragment's own
   * field has been cleared.
   */
  private View viewSubmit;

  public AutoIdCardSuccessFragment_ViewBinding(final AutoIdCardSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops rapid repeat taps, so onClick is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each lookup fails right away if the view is missing or has a different type, so the layout
    // must contain all thirteen ids with these types.
    target.lySuccess = Utils.findRequiredViewAsType(source, R.id.lySuccess, "field 'lySuccess'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txtSex, "field 'txtSex'", TextView.class);
    target.txtNation = Utils.findRequiredViewAsType(source, R.id.txtNation, "field 'txtNation'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtIdacard = Utils.findRequiredViewAsType(source, R.id.txtIdacard, "field 'txtIdacard'", TextView.class);
    target.txtBranch = Utils.findRequiredViewAsType(source, R.id.txtBranch, "field 'txtBranch'", TextView.class);
    target.tvInData = Utils.findRequiredViewAsType(source, R.id.tvInData, "field 'tvInData'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AutoIdCardSuccessFragment target = this.target;
    // A null target shows that unbind already ran, and a second call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partial failure leaves this binding
    // unusable.
    this.target = null;

    target.btnSubmit = null;
    target.lySuccess = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtNation = null;
    target.txtYear = null;
    target.txtMonth = null;
    target.txtDay = null;
    target.txtAddress = null;
    target.imgHead = null;
    target.txtIdacard = null;
    target.txtBranch = null;
    target.tvInData = null;
    target.rlBack = null;

    // Detaching the listener stops a late tap from calling onClick on a fragment whose views are
    // gone.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
