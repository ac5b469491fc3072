/*
 * Binds the input fragment's two edit fields, its nation label and its submit button. Clicks on
 * the label and the button both go to onClick(View), which tells them apart by view id. unbind
 * clears the fields and both listeners, and it throws IllegalStateException if it is called again.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class AutoIdcardInputFragment_ViewBinding implements Unbinder {
  private AutoIdcardInputFragment target;

  /**
   * Kept so that unbind can detach the nation label's listener.
   */
  private View viewNational;

  /**
   * Kept so that unbind can detach the submit button's listener.
   */
  private View viewSubmit;

  public AutoIdcardInputFragment_ViewBinding(final AutoIdcardInputFragment target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", ClearEditText.class);
    target.editIdcard = Utils.findRequiredViewAsType(source, R.id.editIdcard, "field 'editIdcard'", ClearEditText.class);
    // The nation label is both a bound field and a click source, so it is found once, cast, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txtNational, "field 'txtNational' and method 'onClick'");
    target.txtNational = Utils.castView(view, R.id.txtNational, "field 'txtNational'", TextView.class);
    viewNational = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoIdcardInputFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editIdcard = null;
    target.txtNational = null;
    target.btnSubmit = null;

    // Both listeners are removed so that late taps cannot reach a fragment whose view fields are
    // null.
    viewNational.setOnClickListener(null);
    viewNational = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
