/*
 * Extends the base list binding with the project-name text and a click listener on the project
 * selector that calls onViewClicked. unbind clears these before handing off to the base unbind.
 */
package com.zennebex.enterprise.ui.project;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity_ViewBinding;

public class GroupSettingActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
  private GroupSettingActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View selectProjectView;

  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txt_project_name, "field 'txtProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_project, "method 'onViewClicked'");
    selectProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProjectName = null;

    selectProjectView.setOnClickListener(null);
    selectProjectView = null;

    // The base bindings are released last, after this class's own field and listener.
    super.unbind();
  }
}
