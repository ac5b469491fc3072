/*
 * Connects AutoSuccessActivity to its inflated layout. The constructor puts the head image and
 * three text views into the activity's fields and sends clicks on two views to onViewClicked
 * through debouncing listeners. unbind nulls the fields, removes both listeners and drops the
 * stored views.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AutoSuccessActivity_ViewBinding implements Unbinder {
  private AutoSuccessActivity target;

  /**
   * Kept so unbind can remove the listener the constructor set on this view.
   */
  private View viewBackToOption;

  private View viewFinishAll;

  public AutoSuccessActivity_ViewBinding(final AutoSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTipsRead = Utils.findRequiredViewAsType(source, R.id.txt_tips_read, "field 'txtTipsRead'", TextView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    view = Utils.findRequiredView(source, 2131296381, "method 'onViewClicked'");
    viewBackToOption = view;
    // Both listeners pass on the clicked view, so onViewClicked can tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused, so the first view must be stored in its own field before this
    // lookup.
    view = Utils.findRequiredView(source, 2131296387, "method 'onViewClicked'");
    viewFinishAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoSuccessActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtTitle = null;
    target.txtTipsRead = null;
    target.txtTips = null;

    // Removing both listeners stops the views from holding the activity through them.
    viewBackToOption.setOnClickListener(null);
    viewBackToOption = null;
    viewFinishAll.setOnClickListener(null);
    viewFinishAll = null;
  }
}
