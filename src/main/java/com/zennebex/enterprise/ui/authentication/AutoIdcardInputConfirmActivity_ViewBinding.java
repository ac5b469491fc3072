/*
 * Connects the confirm screen's submit button to its onClick through a debouncing listener. It
 * stores no view fields, only the button reference that unbind needs to detach the listener, and
 * unbind throws IllegalStateException if it is called twice.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoIdcardInputConfirmActivity_ViewBinding implements Unbinder {
  private AutoIdcardInputConfirmActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewSubmit;

  public AutoIdcardInputConfirmActivity_ViewBinding(final AutoIdcardInputConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
