/*
 * Binds the five tab bar views into NavigationFragment and sends every click on them to its single
 * onClick method. Each view is looked up as required and cast to its field type, so a missing id
 * or a wrong type throws during binding. The views are also kept in private fields so that unbind
 * can detach their listeners later.
 */
package com.zennebex.enterprise.ui.main;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.NavigationButton;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  /**
   * Kept only so that unbind can clear the click listener installed on the view.
   */
  private View homeView;

  private View workerView;

  private View addWorkerView;

  private View attendanceView;

  private View myView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navItemHome, "field 'navItemHome' and method 'onClick'");
    target.navItemHome = Utils.castView(view, R.id.navItemHome, "field 'navItemHome'", NavigationButton.class);
    homeView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread has run a re-enable
    // step posted after the previous click, so a quick double tap does not call onClick twice. The
    // clicked view is passed on so that onClick can tell a tab from the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navItemWorker, "field 'navItemWorker' and method 'onClick'");
    target.navItemWorker = Utils.castView(view, R.id.navItemWorker, "field 'navItemWorker'", NavigationButton.class);
    workerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navItemAddWorker, "field 'navItemAddWorker' and method 'onClick'");
    target.navItemAddWorker = Utils.castView(view, R.id.navItemAddWorker, "field 'navItemAddWorker'", ImageButton.class);
    addWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navItemAttendance, "field 'navItemAttendance' and method 'onClick'");
    target.navItemAttendance = Utils.castView(view, R.id.navItemAttendance, "field 'navItemAttendance'", NavigationButton.class);
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navItemMy, "field 'navItemMy' and method 'onClick'");
    target.navItemMy = Utils.castView(view, R.id.navItemMy, "field 'navItemMy'", NavigationButton.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navItemHome = null;
    target.navItemWorker = null;
    target.navItemAddWorker = null;
    target.navItemAttendance = null;
    target.navItemMy = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer reference the fragment.
    homeView.setOnClickListener(null);
    homeView = null;
    workerView.setOnClickListener(null);
    workerView = null;
    addWorkerView.setOnClickListener(null);
    addWorkerView = null;
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
