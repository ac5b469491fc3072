/*
 * Binds EditScopeActivity's views. The constructor finds each required view in source, assigns it
 * to the activity field, and attaches debouncing click listeners on the distance field, the adjust
 * text and the group row, all routed to onViewClicked. Those three views are kept so unbind can
 * detach their listeners. unbind also nulls the activity's fields and may run only once.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class EditScopeActivity_ViewBinding implements Unbinder {
  private EditScopeActivity target;

  private View viewTxtScope;

  private View viewTxtAdjust;

  private View viewLayName;

  public EditScopeActivity_ViewBinding(EditScopeActivity target, View source) {
    this.target = target;

    View view;
    target.lyLocationErr = Utils.findRequiredViewAsType(source, R.id.ly_location_err, "field 'lyLocationErr'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.txtSite = Utils.findRequiredViewAsType(source, R.id.txt_site, "field 'txtSite'", TextView.class);
    // The distance field is both a bound field and a click target, so it is found once, then cast
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_scope, "field 'txtScope' and method 'onViewClicked'");
    target.txtScope = Utils.castView(view, R.id.txt_scope, "field 'txtScope'", EditText.class);
    viewTxtScope = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_adjust, "field 'txtAdjust' and method 'onViewClicked'");
    target.txtAdjust = Utils.castView(view, R.id.txt_adjust, "field 'txtAdjust'", TextView.class);
    viewTxtAdjust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The group row has no field, only the click handler, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.lay_name, "method 'onViewClicked'");
    viewLayName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditScopeActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLocationErr = null;
    target.emptyView = null;
    target.txtSite = null;
    target.txtScope = null;
    target.txtGroup = null;
    target.txtAdjust = null;
    target.mapView = null;

    // Listeners are removed so the views no longer reference the activity.
    viewTxtScope.setOnClickListener(null);
    viewTxtScope = null;
    viewTxtAdjust.setOnClickListener(null);
    viewTxtAdjust = null;
    viewLayName.setOnClickListener(null);
    viewLayName = null;
  }
}
