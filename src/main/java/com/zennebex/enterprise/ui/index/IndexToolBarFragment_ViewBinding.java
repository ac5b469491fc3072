/*
 * Finds the toolbar's name text and type icon for IndexToolBarFragment and sends clicks on the
 * name to onViewClicked. unbind clears both fields and the listener.
 */
package com.zennebex.enterprise.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class IndexToolBarFragment_ViewBinding implements Unbinder {
  private IndexToolBarFragment target;

  private View projectNameView;

  public IndexToolBarFragment_ViewBinding(final IndexToolBarFragment target, View source) {
    this.target = target;

    View view;
    // tv_project_name is both a field and a click target, so one lookup serves both, and the view
    // is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.imgProjectType = Utils.findRequiredViewAsType(source, R.id.img_project_type, "field 'imgProjectType'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexToolBarFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvProjectName = null;
    target.imgProjectType = null;

    projectNameView.setOnClickListener(null);
    projectNameView = null;
  }
}
