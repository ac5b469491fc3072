/*
 * Connects AutoNumberFragment to its inflated layout. The constructor puts the count text view
 * into the fragment's field and routes clicks on the max button to onClick through a debouncing
 * listener. unbind clears the field and the listener.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoNumberFragment_ViewBinding implements Unbinder {
  private AutoNumberFragment target;

  private View viewOnClick;

  public AutoNumberFragment_ViewBinding(final AutoNumberFragment target, View source) {
    this.target = target;

    View view;
    target.txtAutoNumber = Utils.findRequiredViewAsType(source, R.id.txt_auto_number, "field 'txtAutoNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_max, "method 'onClick'");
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
    AutoNumberFragment target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAutoNumber = null;

    // Removes the listener so the view no longer holds the fragment through it.
    viewOnClick.setOnClickListener(null);
    viewOnClick = null;
  }
}
