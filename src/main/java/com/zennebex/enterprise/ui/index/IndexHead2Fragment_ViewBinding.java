/*
 * Connects IndexHead2Fragment to its layout. The constructor finds each view by id, assigns it to
 * the matching fragment field, and attaches click listeners that forward to onViewClicked. Views
 * that carry a listener are also kept in private fields so unbind can detach them. unbind clears
 * the fragment fields and listeners, and it may run only once per instance.
 */
package com.zennebex.enterprise.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class IndexHead2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IndexHead2Fragment target;

  /**
   * This and the next four View fields are held only so unbind can remove their click listeners.
   */
  private View noRealNumberView;

  private View projectListView;

  private View signOutView;

  private View realNameListView;

  private View groupSettingView;

  private View signInView;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type, so the layout must
   * contain every id looked up here: ten fields and six click targets.
   */
  public IndexHead2Fragment_ViewBinding(final IndexHead2Fragment target, View source) {
    this.target = target;

    View view;
    target.txtProjectNumber = Utils.findRequiredViewAsType(source, R.id.txt_project_number, "field 'txtProjectNumber'", TextView.class);
    target.txtRealNumber = Utils.findRequiredViewAsType(source, R.id.txt_real_number, "field 'txtRealNumber'", TextView.class);
    target.txtGroupNumber = Utils.findRequiredViewAsType(source, R.id.txt_group_number, "field 'txtGroupNumber'", TextView.class);
    target.txtNoRealNumber = Utils.findRequiredViewAsType(source, R.id.txt_no_real_number, "field 'txtNoRealNumber'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvUnitAddress = Utils.findRequiredViewAsType(source, R.id.tv_unit_address, "field 'tvUnitAddress'", TextView.class);
    target.lyProjectMsg = Utils.findRequiredViewAsType(source, R.id.ly_project_msg, "field 'lyProjectMsg'", LinearLayout.class);
    target.txtSignOutNumber = Utils.findRequiredViewAsType(source, R.id.txt_sign_out_number, "field 'txtSignOutNumber'", TextView.class);
    target.txtSignInNumber = Utils.findRequiredViewAsType(source, R.id.txt_sign_in_number, "field 'txtSignInNumber'", TextView.class);
    // ly_no_real_number is both a field and a click target, so one lookup is cast for the field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.ly_no_real_number, "field 'lyNoRealNumber' and method 'onViewClicked'");
    target.lyNoRealNumber = Utils.castView(view, R.id.ly_no_real_number, "field 'lyNoRealNumber'", LinearLayout.class);
    noRealNumberView = view;
    // DebouncingOnClickListener ignores a further click that arrives while one is still pending,
    // so a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other five targets have no field, so only a listener is attached. Each passes the
    // clicked view so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.ly_project_number, "method 'onViewClicked'");
    projectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sign_out, "method 'onViewClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_real_list, "method 'onViewClicked'");
    realNameListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_group_setting, "method 'onViewClicked'");
    groupSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sign_in, "method 'onViewClicked'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexHead2Fragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so unbind must run once
    // per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtProjectNumber = null;
    target.txtRealNumber = null;
    target.txtGroupNumber = null;
    target.txtNoRealNumber = null;
    target.tvUnitName = null;
    target.tvUnitAddress = null;
    target.lyProjectMsg = null;
    target.txtSignOutNumber = null;
    target.txtSignInNumber = null;
    target.lyNoRealNumber = null;

    // Removing the listeners frees the anonymous listeners, which hold the fragment, from views
    // that may outlive it.
    noRealNumberView.setOnClickListener(null);
    noRealNumberView = null;
    projectListView.setOnClickListener(null);
    projectListView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    realNameListView.setOnClickListener(null);
    realNameListView = null;
    groupSettingView.setOnClickListener(null);
    groupSettingView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
