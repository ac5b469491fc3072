/*
 * Binds the name label, the id number label and the submit button of AutoIdCardErrorFragment. The
 * button's debounced click calls onViewClicked(), which takes no arguments. unbind() clears the
 * three fields and removes the single listener, and it throws if called a second time.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoIdCardErrorFragment_ViewBinding implements Unbinder {
  private AutoIdCardErrorFragment target;

  private View view2131296393;

  public AutoIdCardErrorFragment_ViewBinding(final AutoIdCardErrorFragment target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtIdacard = Utils.findRequiredViewAsType(source, R.id.txt_idacard, "field 'txtIdacard'", TextView.class);
    // The button is needed both as a field, for its label, and as a click target, so it is found
    // once, cast, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoIdCardErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a repeated unbind() fails at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.txtName = null;
    target.txtIdacard = null;
    target.btnSubmit = null;

    // Removes the listener that holds the fragment, then drops the kept view.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
