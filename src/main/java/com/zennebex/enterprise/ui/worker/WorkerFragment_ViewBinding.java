/*
 * Binds WorkerFragment's annotated fields and click handler to views in its layout, and releases
 * them again. The constructor looks up each required view by id and casts it to the field's type.
 * It wires the four clickable views to onViewClicked through debouncing listeners and keeps those
 * views so unbind can detach the listeners. unbind clears the fragment's fields and listeners,
 * then calls the base unbind.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseListFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class WorkerFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WorkerFragment target;

  private View projectNameView;

  private View searchView;

  private View realNameView;

  private View realNameNoView;

  public WorkerFragment_ViewBinding(final WorkerFragment target, View source) {
    // The base binding is set up before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // tv_project_name is both a field and a click target, so it is looked up once and used for
    // both. The description string goes into the library's error message if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    projectNameView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealNameNo = Utils.findRequiredViewAsType(source, R.id.tv_real_name_no, "field 'tvRealNameNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    // ll_search and the two real-name rows are click-only, so their views are kept solely to
    // remove the listeners later.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onViewClicked'");
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name_no, "method 'onViewClicked'");
    realNameNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvRealName = null;
    target.tvRealNameNo = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.swRefresh = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    realNameNoView.setOnClickListener(null);
    realNameNoView = null;

    super.unbind();
  }
}
