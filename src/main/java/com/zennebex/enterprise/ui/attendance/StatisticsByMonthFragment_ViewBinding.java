/*
 * Binds the month-statistics fragment's two text views and four click targets on top of
 * BaseListFragment_ViewBinding. The parent constructor runs first and binds the base list views.
 * This class then wires ivLeft, rlRight, rlMiddle and rlGroupName to onViewClicked through
 * debounced listeners. unbind clears this level's fields and listeners and then calls the parent's
 * unbind, which clears the base fields.
 */
package com.zennebex.enterprise.ui.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseListFragment_ViewBinding;

public class StatisticsByMonthFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * A separate reference with its own name, so this level's unbind state is tracked apart from the
   * parent binding's.
   */
  private StatisticsByMonthFragment target3;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  public StatisticsByMonthFragment_ViewBinding(final StatisticsByMonthFragment target3, View source) {
    // The parent must bind first, because the fragment's base list views are set up there.
    super(target3, source);

    this.target3 = target3;

    target3.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target3.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    firstClickView = view;
    // Debounced, so a fast double tap on an arrow steps the month and refreshes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target3.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRight, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target3.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMiddle, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target3.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGroupName, "method 'onViewClicked'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target3.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsByMonthFragment target3 = this.target3;
    // Nulling target3 first makes a repeated unbind throw before any listener is detached twice.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.txtTime = null;
    target3.txtGroupName = null;

    // The anonymous listeners capture the fragment. Clearing them and the stored views lets the
    // fragment be released after unbind.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;

    // The parent's fields are cleared last, after this level's own fields and listeners.
    super.unbind();
  }
}
