/*
 * Fills AdjustSiteActivity's five annotated view fields from the inflated layout and clears them
 * again in unbind. Utils fails if a required id is missing or has the wrong type. No click
 * handlers are bound here.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class AdjustSiteActivity_ViewBinding implements Unbinder {
  private AdjustSiteActivity target;

  @UiThread
  public AdjustSiteActivity_ViewBinding(AdjustSiteActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", ClearEditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recyclerList, "field 'recyclerList'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AdjustSiteActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.recyclerList = null;
    target.mapView = null;
  }
}
