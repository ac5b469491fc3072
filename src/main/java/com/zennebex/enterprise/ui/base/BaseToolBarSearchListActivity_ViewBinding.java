/*
 * Binds the search-list activity's views on top of the toolbar-list binding. It fills
 * txtButtonTips and routes debounced clicks on btn_search to target.onClick. unbind reverses this
 * and may run only once; a second call throws IllegalStateException.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;

public class BaseToolBarSearchListActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
  private BaseToolBarSearchListActivity target;

  private View viewSearch;

  public BaseToolBarSearchListActivity_ViewBinding(BaseToolBarSearchListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.txtButtonTips = Utils.findRequiredViewAsType(source, R.id.txt_button_tips, "field 'txtButtonTips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseToolBarSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtButtonTips = null;

    // The anonymous listener captures the activity, so clearing it stops the view from holding the
    // activity after unbind.
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // The superclass binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
