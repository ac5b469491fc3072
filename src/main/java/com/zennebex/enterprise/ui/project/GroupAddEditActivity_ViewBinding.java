/*
 * Binds GroupAddEditActivity's form fields to their views and wires the work-type, principal and
 * company views to its onViewClicked; unbind undoes both. Each view is required, so a layout
 * lacking one of the ids fails when binding.
 */
package com.zennebex.enterprise.ui.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class GroupAddEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private GroupAddEditActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View txtWorkTypeView;

  private View txtPrincipalView;

  private View txtCompanyView;

  public GroupAddEditActivity_ViewBinding(final GroupAddEditActivity target, View source) {
    this.target = target;

    View view;
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_work_type, "field 'txtWorkType' and method 'onViewClicked'");
    target.txtWorkType = Utils.castView(view, R.id.txt_work_type, "field 'txtWorkType'", TextView.class);
    txtWorkTypeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_principal, "field 'txtPrincipal' and method 'onViewClicked'");
    target.txtPrincipal = Utils.castView(view, R.id.txt_principal, "field 'txtPrincipal'", TextView.class);
    txtPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_company, "field 'txtCompany' and method 'onViewClicked'");
    target.txtCompany = Utils.castView(view, R.id.txt_company, "field 'txtCompany'", TextView.class);
    txtCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddEditActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editGroupName = null;
    target.txtWorkType = null;
    target.txtPrincipal = null;
    target.editRemark = null;
    target.txtCompany = null;

    // Listeners are removed because they hold the activity through target.
    txtWorkTypeView.setOnClickListener(null);
    txtWorkTypeView = null;
    txtPrincipalView.setOnClickListener(null);
    txtPrincipalView = null;
    txtCompanyView.setOnClickListener(null);
    txtCompanyView = null;
  }
}
