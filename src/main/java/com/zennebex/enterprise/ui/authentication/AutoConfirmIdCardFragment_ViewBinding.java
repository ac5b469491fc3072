/*
 * Binds the three text views of AutoConfirmIdCardFragment from the inflated layout. It also
 * attaches debounced click listeners to txt_name, btn_submit and txt_skip, and all three forward
 * to the fragment's onClick(View). The submit button and the skip text are click targets only,
 * with no field. unbind() may run once; it clears the fields and detaches the three listeners.
 */
package com.zennebex.enterprise.ui.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class AutoConfirmIdCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and a second unbind() call throws because of that null.
   */
  private AutoConfirmIdCardFragment target;

  private View view2131297147;

  private View view2131296393;

  private View view2131297184;

  public AutoConfirmIdCardFragment_ViewBinding(final AutoConfirmIdCardFragment target,
      View source) {
    this.target = target;

    View view;
    // txt_name is both a displayed field and a click target, so it is found as a View, cast, and
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onClick'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtIdcard = Utils.findRequiredViewAsType(source, R.id.txt_idcard, "field 'txtIdcard'", TextView.class);
    target.tvInData = Utils.findRequiredViewAsType(source, R.id.tv_in_data, "field 'tvInData'", TextView.class);
    // btn_submit and txt_skip have no fragment field. The clicked view's id is the only way
    // onClick can tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_skip, "method 'onClick'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoConfirmIdCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as used even if a later step fails.
    this.target = null;

    target.txtName = null;
    target.txtIdcard = null;
    target.tvInData = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
  }
}
