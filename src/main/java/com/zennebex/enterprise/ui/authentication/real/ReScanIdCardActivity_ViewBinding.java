/*
 * Connects ReScanIdCardActivity's view fields and three buttons to the inflated layout, and
 * disconnects them again. The constructor looks up each view by id, assigns it to the activity's
 * field, and gives the front-scan, back-scan and manual-input buttons listeners that call the
 * activity's shared onClick. It keeps the activity and the three buttons so that unbind can clear
 * every field and listener. unbind works once per binding.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class ReScanIdCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to detect a second call.
   */
  private ReScanIdCardActivity target;

  /**
   * Button references are kept only so that unbind can remove their listeners.
   */
  private View viewFrontScan;

  private View viewBackScan;

  private View viewManualInput;

  public ReScanIdCardActivity_ViewBinding(final ReScanIdCardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field for the lookup's error message; the class argument sets the
    // type the view is cast to.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtNation = Utils.findRequiredViewAsType(source, R.id.txt_nation, "field 'txtNation'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtIdacard = Utils.findRequiredViewAsType(source, R.id.txt_idacard, "field 'txtIdacard'", TextView.class);
    target.txtBranch = Utils.findRequiredViewAsType(source, R.id.txt_branch, "field 'txtBranch'", TextView.class);
    target.tvInData = Utils.findRequiredViewAsType(source, R.id.tv_in_data, "field 'tvInData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_front_ic, "method 'onClick'");
    viewFrontScan = view;
    // A ButterKnife debouncing listener, which drops a click that follows another too quickly, so
    // a double tap does not start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons go to the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_ic, "method 'onClick'");
    viewBackScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cannot_ic, "method 'onClick'");
    viewManualInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReScanIdCardActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    viewFrontScan.setOnClickListener(null);
    viewFrontScan = null;
    viewBackScan.setOnClickListener(null);
    viewBackScan = null;
    viewManualInput.setOnClickListener(null);
    viewManualInput = null;
  }
}
