/*
 * Connects GuideActivity's pager and submit button to its fields and routes submit clicks to
 * onClick; unbind undoes both.
 */
package com.zennebex.enterprise.ui.start;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.bannerViewPager.BannerViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewBtnSubmit;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, so a renamed id fails at
    // bind time instead of leaving a null field.
    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // starts login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

  }
}
