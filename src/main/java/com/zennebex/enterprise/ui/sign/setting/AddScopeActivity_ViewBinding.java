/*
 * Connects AddScopeActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by id, and Utils fails if a required view is missing
 * or has the wrong type. Clicks on the radius field, the adjust link and the group row go through
 * DebouncingOnClickListener to onViewClicked. unbind reverses this once, clearing the fields and
 * listeners.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class AddScopeActivity_ViewBinding implements Unbinder {
  private AddScopeActivity target;

  /**
   * These three views are kept so unbind can detach their listeners; ly_group has no field on the
   * activity, so lyGroupView is its only reference here.
   */
  private View txtScopeView;

  private View txtAdjustView;

  private View lyGroupView;

  @UiThread
  public AddScopeActivity_ViewBinding(final AddScopeActivity target, View source) {
    this.target = target;

    View view;
    target.lyLocationErr = Utils.findRequiredViewAsType(source, R.id.ly_location_err, "field 'lyLocationErr'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    target.txtSite = Utils.findRequiredViewAsType(source, R.id.txt_site, "field 'txtSite'", TextView.class);
    // The radius field is both a bound field and a click source, so it is looked up once and then
    // cast to EditText.
    view = Utils.findRequiredView(source, R.id.txt_scope, "field 'txtScope' and method 'onViewClicked'");
    target.txtScope = Utils.castView(view, R.id.txt_scope, "field 'txtScope'", EditText.class);
    txtScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_adjust, "field 'txtAdjust' and method 'onViewClicked'");
    target.txtAdjust = Utils.castView(view, R.id.txt_adjust, "field 'txtAdjust'", TextView.class);
    txtAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ly_group, "method 'onViewClicked'");
    lyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddScopeActivity target = this.target;
    // target also marks whether the bindings are live: it is cleared first, so a second unbind
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLocationErr = null;
    target.emptyView = null;
    target.txtSite = null;
    target.txtScope = null;
    target.txtGroup = null;
    target.txtAdjust = null;
    target.mapView = null;

    txtScopeView.setOnClickListener(null);
    txtScopeView = null;
    txtAdjustView.setOnClickListener(null);
    txtAdjustView = null;
    lyGroupView.setOnClickListener(null);
    lyGroupView = null;
  }
}
