/*
 * Binds LoginActivity's two input fields, submit button, password checkbox and privacy link to its
 * fields. Both clicks go to onViewClicked and checkbox changes go to onCheckChanged. unbind
 * removes those listeners and nulls every bound field. Each required lookup throws if the layout
 * lacks the view, so a missing id fails when the activity binds.
 */
package com.zennebex.enterprise.ui.start;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three views that carry listeners are kept so that unbind can detach those listeners after
   * the target's fields are cleared.
   */
  private View viewBtnSubmit;

  private View viewCkbPwd;

  private View viewTvPrivate;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Debounced so that a second tap following too quickly is dropped, which limits repeated login
    // requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_pwd, "field 'ckbPwd' and method 'onCheckChanged'");
    target.ckbPwd = Utils.castView(view, R.id.ckb_pwd, "field 'ckbPwd'", CheckBox.class);
    viewCkbPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    viewTvPrivate = view;
    // The privacy link shares onViewClicked with submit; that method tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.btnSubmit = null;
    target.ckbPwd = null;
    target.tvPrivate = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    ((CompoundButton) viewCkbPwd).setOnCheckedChangeListener(null);
    viewCkbPwd = null;
    viewTvPrivate.setOnClickListener(null);
    viewTvPrivate = null;

  }
}
