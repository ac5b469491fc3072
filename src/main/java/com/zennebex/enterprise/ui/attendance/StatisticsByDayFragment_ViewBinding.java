/*
 * Binds the day-statistics fragment's eight view fields and wires four views (rlRight, ivLeft,
 * rlMiddle, rlGroupName) to its onViewClicked. Each click listener is debounced. Each clicked view
 * is kept in a field so unbind can detach its listener after nulling the target's view fields.
 */
package com.zennebex.enterprise.ui.attendance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class StatisticsByDayFragment_ViewBinding implements Unbinder {
  private StatisticsByDayFragment target;

  /**
   * rlRight is both a bound field and a click target, so it is looked up once, then cast for the
   * field and kept here for unbind.
   */
  private View rlRightListenerView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  public StatisticsByDayFragment_ViewBinding(final StatisticsByDayFragment target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txtWeek, "field 'txtWeek'", TextView.class);
    // One local is reused for each clicked view, because only the stored fields are needed later.
    View view;
    view = Utils.findRequiredView(source, R.id.rlRight, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    rlRightListenerView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs. A quick
    // double tap on an arrow therefore moves the date and reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMiddle, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGroupName, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsByDayFragment target = this.target;
    // Nulling the target first makes a repeated unbind throw rather than detaching listeners a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtWeek = null;
    target.rlRight = null;
    target.txtGroupName = null;
    target.txtCount = null;
    target.recyclerView = null;
    target.swRefresh = null;
    target.emptyView = null;

    // The listeners are anonymous classes that capture the fragment. Clearing them and the stored
    // views keeps the views from holding the fragment after unbind.
    rlRightListenerView.setOnClickListener(null);
    rlRightListenerView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
