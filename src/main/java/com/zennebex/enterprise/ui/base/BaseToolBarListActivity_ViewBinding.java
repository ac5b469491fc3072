/*
 * Binds the recycler and empty view of the toolbar list screen by id, throwing if a view is absent
 * or of another type. The swipe layout is not bound here because the activity looks it up itself.
 * unbind clears both fields and may run only once.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class BaseToolBarListActivity_ViewBinding implements Unbinder {
  private BaseToolBarListActivity target;

  public BaseToolBarListActivity_ViewBinding(BaseToolBarListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    BaseToolBarListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
