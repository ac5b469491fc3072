/*
 * Butter Knife binding for AttendanceFragment. The constructor looks up the four annotated views
 * in the inflated layout and stores them in the fragment's fields. It also routes debounced clicks
 * on the project name to the fragment's onClick. unbind clears those fields and the listener, and
 * it may run only once.
 */
package com.zennebex.enterprise.ui.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class AttendanceFragment_ViewBinding implements Unbinder {
  private AttendanceFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View projectNameView;

  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.txt_project_name, "field 'txtProjectName' and method 'onClick'");
    target.txtProjectName = Utils.castView(view, R.id.txt_project_name, "field 'txtProjectName'", TextView.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtProjectName = null;
    target.emptyView = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
  }
}
