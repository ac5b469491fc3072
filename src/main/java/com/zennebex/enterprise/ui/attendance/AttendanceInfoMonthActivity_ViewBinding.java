/*
 * Binds the six views of the attendance month activity's layout to the target's fields when
 * constructed, and sets those fields back to null in unbind. Unbind clears the target reference
 * before it touches any field, so a second call throws IllegalStateException instead of running
 * twice.
 */
package com.zennebex.enterprise.ui.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AttendanceInfoMonthActivity_ViewBinding implements Unbinder {
  private AttendanceInfoMonthActivity target;

  /**
   * Each lookup throws if the id is missing from the source view or the view has another type, and
   * the quoted text names the field in that error. A layout that lacks any of these ids therefore
   * fails here rather than later on a null field.
   */
  public AttendanceInfoMonthActivity_ViewBinding(AttendanceInfoMonthActivity target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", QMUIRadiusImageView.class);
    target.txtWorkerName = Utils.findRequiredViewAsType(source, R.id.txt_worker_name, "field 'txtWorkerName'", TextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceInfoMonthActivity target = this.target;
    // The stored target doubles as the "still bound" flag, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtWorkerName = null;
    target.txtGroupName = null;
    target.txtTime = null;
    target.calendarView = null;
    target.recyclerView = null;
  }
}
