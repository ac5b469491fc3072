/*
 * Connects ReadCardActivity's annotated fields and its submit click handler to views in the
 * inflated layout. The constructor looks up each id in source, casts it to the field's type,
 * assigns it, and routes clicks on the submit button to onViewClicked. unbind reverses this by
 * clearing every field and detaching the click listener. It may be called only once.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class ReadCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as already released.
   */
  private ReadCardActivity target;

  /**
   * Kept so unbind can remove the click listener even after the target's button field has been
   * cleared.
   */
  private View submitView;

  public ReadCardActivity_ViewBinding(final ReadCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or has the
    // wrong type, so a layout change that drops a view fails at bind time.
    target.txtBluetoothType = Utils.findRequiredViewAsType(source, R.id.txt_bluetooth_type, "field 'txtBluetoothType'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtNation = Utils.findRequiredViewAsType(source, R.id.txt_nation, "field 'txtNation'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtIdacard = Utils.findRequiredViewAsType(source, R.id.txt_idacard, "field 'txtIdacard'", TextView.class);
    // The submit view is fetched once and then cast separately, because it serves both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", TextView.class);
    target.lySuccess = Utils.findRequiredViewAsType(source, R.id.ly_success, "field 'lySuccess'", LinearLayout.class);
    target.txtBranch = Utils.findRequiredViewAsType(source, R.id.txt_branch, "field 'txtBranch'", TextView.class);
    target.tvInData = Utils.findRequiredViewAsType(source, R.id.tv_inData, "field 'tvInData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadCardActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBluetoothType = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtNation = null;
    target.txtYear = null;
    target.txtMonth = null;
    target.txtDay = null;
    target.txtAddress = null;
    target.imgHead = null;
    target.txtIdacard = null;
    target.btnSubmit = null;
    target.txtStart = null;
    target.lySuccess = null;
    target.txtBranch = null;
    target.tvInData = null;

    // Removing the listener means the view no longer holds the activity through the target
    // captured in the click handler.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
