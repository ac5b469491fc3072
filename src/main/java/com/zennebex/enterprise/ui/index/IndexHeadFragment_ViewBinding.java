/*
 * Finds the eight header views of IndexHeadFragment by id, assigns them to its fields, and clears
 * them in unbind; no click listeners are set. Each lookup throws if the layout lacks the id or
 * holds a view of another type.
 */
package com.zennebex.enterprise.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class IndexHeadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run.
   */
  private IndexHeadFragment target;

  public IndexHeadFragment_ViewBinding(IndexHeadFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'tvProjectNumber'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    target.tvRealNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_number, "field 'tvRealNumber'", TextView.class);
    target.tvRealNoNumber = Utils.findRequiredViewAsType(source, R.id.tv_real_no_number, "field 'tvRealNoNumber'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvUnitAddress = Utils.findRequiredViewAsType(source, R.id.tv_unit_address, "field 'tvUnitAddress'", TextView.class);
    target.lyProjectMsg = Utils.findRequiredViewAsType(source, R.id.ly_project_msg, "field 'lyProjectMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexHeadFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so unbind must run once
    // per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released while the fragment object
    // itself stays alive.
    target.tvTitleName = null;
    target.tvProjectNumber = null;
    target.tvGroupNumber = null;
    target.tvRealNumber = null;
    target.tvRealNoNumber = null;
    target.tvUnitName = null;
    target.tvUnitAddress = null;
    target.lyProjectMsg = null;
  }
}
