/*
 * Connects AutoIdcardTakePhoneFragment to its inflated layout. The constructor puts the head image
 * view into the fragment's field and routes clicks on one view to onClick through a debouncing
 * listener. unbind undoes both.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoIdcardTakePhoneFragment_ViewBinding implements Unbinder {
  private AutoIdcardTakePhoneFragment target;

  private View viewOnClick;

  public AutoIdcardTakePhoneFragment_ViewBinding(final AutoIdcardTakePhoneFragment target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296381, "method 'onClick'");
    viewOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutoIdcardTakePhoneFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;

    // Clearing the listener drops the anonymous listener, which holds the fragment, from the view.
    viewOnClick.setOnClickListener(null);
    viewOnClick = null;
  }
}
