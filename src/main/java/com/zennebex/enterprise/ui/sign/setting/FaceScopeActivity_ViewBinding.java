/*
 * Extends the base list binder. super binds the inherited views, then emptyView is bound. unbind
 * clears emptyView before calling super.unbind, and a second call throws.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class FaceScopeActivity_ViewBinding extends BaseToolBarSearchListActivity_ViewBinding {
  private FaceScopeActivity target;

  public FaceScopeActivity_ViewBinding(FaceScopeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    FaceScopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    super.unbind();
  }
}
