/*
 * Butter Knife binding for AttendanceInfoActivity, layered on the binding of its list base class.
 * The constructor runs the base binding first, then stores the header views in the activity's
 * fields. It sends debounced clicks on the month label and the month button to the same onClick,
 * which tells them apart by view id. unbind clears these fields and both listeners, then hands
 * over to the base unbind.
 */
package com.zennebex.enterprise.ui.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AttendanceInfoActivity_ViewBinding extends BaseToolBarListActivity_ViewBinding {
  private AttendanceInfoActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View timeCheckView;

  private View attendanceMonthView;

  public AttendanceInfoActivity_ViewBinding(final AttendanceInfoActivity target, View source) {
    // The base class binds its own fields on the same source view before this subclass binds its
    // own.
    super(target, source);

    // This subclass keeps its own target reference so its own unbind can detect a repeated call
    // independently of the base class.
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
    // The same view is both a field and a click source, so it is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_time_check, "field 'txtTimeCheck' and method 'onClick'");
    target.txtTimeCheck = Utils.castView(view, R.id.txt_time_check, "field 'txtTimeCheck'", TextView.class);
    timeCheckView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtAttendanceNumber = Utils.findRequiredViewAsType(source, R.id.txt_attendance_number, "field 'txtAttendanceNumber'", TextView.class);
    target.txtLateNumber = Utils.findRequiredViewAsType(source, R.id.txt_late_number, "field 'txtLateNumber'", TextView.class);
    target.txtWorkTime = Utils.findRequiredViewAsType(source, R.id.txt_work_time, "field 'txtWorkTime'", TextView.class);
    target.txtWorkerName = Utils.findRequiredViewAsType(source, R.id.txt_worker_name, "field 'txtWorkerName'", TextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
    // Same pattern as the time label; both listeners call the one onClick, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_attendance_month, "field 'btnAttendanceMonth' and method 'onClick'");
    target.btnAttendanceMonth = Utils.castView(view, R.id.btn_attendance_month, "field 'btnAttendanceMonth'", Button.class);
    attendanceMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtTimeCheck = null;
    target.txtAttendanceNumber = null;
    target.txtLateNumber = null;
    target.txtWorkTime = null;
    target.txtWorkerName = null;
    target.txtGroupName = null;
    target.btnAttendanceMonth = null;

    timeCheckView.setOnClickListener(null);
    timeCheckView = null;
    attendanceMonthView.setOnClickListener(null);
    attendanceMonthView = null;

    // The base unbind runs last, after this subclass has cleared its own fields and listeners.
    super.unbind();
  }
}
