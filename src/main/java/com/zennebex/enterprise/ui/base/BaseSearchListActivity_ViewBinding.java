/*
 * Adds the search field and a debounced click handler, which calls onViewClicked on the target, to
 * the toolbar list bindings. unbind removes the handler and clears the field before the parent
 * clears its own fields.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;

public class BaseSearchListActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
  private BaseSearchListActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View clickView;

  public BaseSearchListActivity_ViewBinding(final BaseSearchListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, 2131297045, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    clickView.setOnClickListener(null);
    clickView = null;

    // The parent unbind runs last, after this class has nulled its own target.
    super.unbind();
  }
}
