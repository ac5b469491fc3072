/*
 * Binds the content frame and the status bar placeholder into MainActivity, throwing if either id
 * is missing or the frame is not a FrameLayout. unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.zennebex.enterprise.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flyContent = Utils.findRequiredViewAsType(source, R.id.layoutContentFrameLayout, "field 'flyContent'", FrameLayout.class);
    target.viewState = Utils.findRequiredView(source, R.id.viewState, "field 'viewState'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flyContent = null;
    target.viewState = null;
  }
}
