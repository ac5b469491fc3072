/*
 * Binds the photo view and attaches debounced click listeners to the cancel and confirm buttons.
 * Each listener forwards the clicked view to onViewClicked, which switches on its id. unbind
 * detaches both listeners, clears the photo field and may run only once.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class BaseShowPhotoActivity_ViewBinding implements Unbinder {
  private BaseShowPhotoActivity target;

  /**
   * Each clickable view is stored so unbind can remove exactly the listener set on it.
   */
  private View cancelView;

  private View confirmView;

  public BaseShowPhotoActivity_ViewBinding(final BaseShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the shared handler can tell the two buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseShowPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
