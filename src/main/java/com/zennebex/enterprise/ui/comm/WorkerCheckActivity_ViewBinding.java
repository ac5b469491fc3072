/*
 * Extends the toolbar-list binding. The constructor binds txtName and btnSubmit and routes submit
 * clicks to onViewClicked, and unbind reverses this before the parent unbinds its own views.
 */
package com.zennebex.enterprise.ui.comm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity_ViewBinding;

public class WorkerCheckActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
  private WorkerCheckActivity activity;

  private View submitClickView;

  public WorkerCheckActivity_ViewBinding(WorkerCheckActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    View view;
    // The button view is kept in submitClickView so that unbind can remove the click listener
    // later.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // quick repeated taps do not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkerCheckActivity activity = this.activity;
    // Throws if unbind is called twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.txtName = null;
    activity.btnSubmit = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
