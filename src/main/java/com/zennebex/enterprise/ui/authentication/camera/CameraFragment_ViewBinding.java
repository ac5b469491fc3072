/*
 * Binds CameraFragment's views by id and routes clicks on the back, take and switch views to its
 * onViewClicked, then undoes all of it in unbind. Each lookup is required and fails when its id is
 * missing from source, so the constructor needs the inflated layout. The switch view has no field;
 * only its listener view is kept so that unbind can clear it.
 */
package com.zennebex.enterprise.ui.authentication.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.otaliastudios.cameraview.CameraView;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  private View imgBackView;

  private View imgTakeView;

  private View imgSwitchView;

  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the target member for the error message shown when the lookup fails.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing listeners drop rapid repeat clicks, on top of the fragment's own capturing guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take, "field 'imgTake' and method 'onViewClicked'");
    target.imgTake = Utils.castView(view, R.id.img_take, "field 'imgTake'", ImageView.class);
    imgTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // prbLoading gets no listener, so only three views need their listeners cleared in unbind.
    target.prbLoading = Utils.findRequiredViewAsType(source, R.id.prb_loading, "field 'prbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_switch, "method 'onViewClicked'");
    imgSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.camera = null;
    target.imgBack = null;
    target.imgTake = null;
    target.prbLoading = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgTakeView.setOnClickListener(null);
    imgTakeView = null;
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
  }
}
