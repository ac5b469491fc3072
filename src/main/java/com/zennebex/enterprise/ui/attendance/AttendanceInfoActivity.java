/*
 * Shows one worker's attendance for a month: a header with photo, name, group and month totals,
 * then a list of records grouped by date. The worker uuid and a "yyyy-MM" month come from intent
 * extras, and initView falls back to the current month. requestData asks the presenter for that
 * worker and month. showWork fills the header and passes the grouped rows to onDataLoaded. The
 * month picker rewrites month and refreshes. The month button opens the calendar screen, and
 * tapping a row opens the detail list for its date.
 */
package com.zennebex.enterprise.ui.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.attendance.AttendanceInfoAdapter;
import com.zennebex.enterprise.data.entity.AttMobInfoEntity;
import com.zennebex.enterprise.data.entity.AttendWorkGroupEntity;
import com.zennebex.enterprise.data.entity.AttendanceWorkEntity;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceGrouping;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceWorkContract;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceWorkPresenter;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceWorkView;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.commlibrary.image.ImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class AttendanceInfoActivity extends BaseToolBarListActivity<AttendanceInfoAdapter, AttendWorkGroupEntity>
    implements AttendanceWorkView {

  @BindView(R.id.img_head)
  QMUIRadiusImageView imgHead;
  @BindView(R.id.txt_time_check)
  TextView txtTimeCheck;
  @BindView(R.id.txt_attendance_number)
  TextView txtAttendanceNumber;
  @BindView(R.id.txt_late_number)
  TextView txtLateNumber;
  @BindView(R.id.txt_work_time)
  TextView txtWorkTime;
  @BindView(R.id.txt_worker_name)
  TextView txtWorkerName;
  @BindView(R.id.txt_group_name)
  TextView txtGroupName;
  @BindView(R.id.btn_attendance_month)
  Button btnAttendanceMonth;

  /**
   * Always kept as "yyyy-MM"; the picker, the header text and the query all parse or send it in
   * that form.
   */
  private String month;
  private String workUuid;
  /**
   * Created lazily in requestData and reused for every later month.
   */
  private AttendanceWorkContract presenter;

  /**
   * 选择时间
   */
  private void showMonthPicker() {
    long millis = DateUtils.parseToMillisSafe(month, "yyyy-MM");
    // Year-and-month wheels only, starting at the current month and capped at the present moment,
    // so future months cannot be chosen.
    new com.jzxiang.pickerview.TimePickerDialog.Builder()
        .setTitleStringId("时间选择")
        .setYearText("年")
        .setMonthText("月")
        .setDayText("日")
        .setCyclic(false)
        .setMaxMillseconds(System.currentTimeMillis())
        .setCurrentMillseconds(millis)
        .setThemeColor(getResources().getColor(
            R.color.colorPrimary))
        .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH)
        .setWheelItemTextSize(12)
        .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
          @Override
          public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
            // The day part of the picked time is dropped, keeping month in "yyyy-MM" form.
            AttendanceInfoActivity.this.month = DateUtils.formatMillis(
                millseconds,
                "yyyy-MM"
            );
            updateTimeText();

            // Reloads the list for the new month after the label has been updated.
            autoRefresh();
          }
        })
        .build()
        .show(getSupportFragmentManager(), "showTime");
  }

  /**
   * 更新时间文本
   */
  private void updateTimeText() {
    long millis = DateUtils.parseToMillisSafe(month, "yyyy-MM");
    // Reformats the stored month as two-digit month, a slash and space, then four-digit year.
    String text = DateUtils.formatMillis(millis, "MM/ yyyy");
    txtTimeCheck.setText(text);
  }

  public static void start(Context context, String workUuid, String month) {
    Intent intent = new Intent(context, AttendanceInfoActivity.class);
    intent.putExtra("PARAM_WORK_UUID", workUuid);
    // The key must match initExtras here and in AttendanceInfoMonthActivity character for
    // character, or the month arrives null.
    intent.putExtra("PRAAM_MONTH", month);
    context.startActivity(intent);
  }

  @Override
  protected void requestData() {
    if (presenter == null) {
      presenter = new AttendanceWorkPresenter(this,  this);
    }
    presenter.queryWork(workUuid, month);
  }

  @Override
  protected String getTitleText() {
    return "个人考勤";
  }

  @Override
  protected AttendanceInfoAdapter createAdapter() {
    // Starts with no data; rows are supplied later through onDataLoaded.
    return new AttendanceInfoAdapter(null);
  }

  @Override
  public RecyclerView.ItemDecoration createItemDecoration() {
    // Returning null leaves the list without a divider decoration.
    return null;
  }

  @Override
  public void showWork(AttendanceWorkEntity attendanceWorkEntity) {
    // A null result empties the list but leaves the header showing whatever it held before.
    if (attendanceWorkEntity == null) {
      onDataLoaded(null);
      return;
    }

    AttendanceWorkEntity.WorkerMonthMapBean workerMonthMap = attendanceWorkEntity.getWorkerMonthMap();
    if (workerMonthMap != null) {
      ImageLoader.load(this, workerMonthMap.getFaceImg(), imgHead);

      txtWorkerName.setText(StringUtils.nullToEmpty(workerMonthMap.getWorkerName()));
      txtGroupName.setText(StringUtils.nullToEmpty(workerMonthMap.getGroupName()));

      // Concatenating with an empty string turns each count into text before setText.
      txtAttendanceNumber.setText("" + workerMonthMap.getRealDay());
      txtLateNumber.setText("" + workerMonthMap.getAbsenceDay());
      txtWorkTime.setText("" + workerMonthMap.getWorkHours());
    }

    List<AttMobInfoEntity> attMobInfoDtos = attendanceWorkEntity.getAttMobInfoDtos();
    // A missing record list empties the list, even if the header was just filled.
    if (attMobInfoDtos == null) {
      onDataLoaded(null);
      return;
    }

    // Turns the flat record list into date-grouped section entries for the adapter.
    List<AttendWorkGroupEntity> data = AttendanceGrouping.groupByDate(attMobInfoDtos);
    onDataLoaded(data);
  }

  @Override
  protected void initExtras(Bundle savedInstanceState) {
    super.initExtras(savedInstanceState);
    // Without an intent both fields stay null; initView then fills month, but workUuid stays null.
    if (getIntent() == null) {
      return;
    }
    month = getIntent().getStringExtra("PRAAM_MONTH");
    workUuid = getIntent().getStringExtra("PARAM_WORK_UUID");
  }

  @Override
  protected void initView() {
    super.initView();

    // An empty or missing month falls back to the current month, so updateTimeText and the query
    // always get a parseable value.
    if (StringUtils.isEmpty(month)) {
      month = DateUtils.formatNow("yyyy-MM");
    }

    updateTimeText();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_attendance_info;
  }

  @Override
  protected boolean isLoadMoreEnabled() {
    return false;
  }

  @OnClick({ R.id.txt_time_check, R.id.btn_attendance_month })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txt_time_check:
        showMonthPicker();
        break;
      case R.id.btn_attendance_month:
        // Passes month in "yyyy-MM" form; the month screen appends the day itself.
        AttendanceInfoMonthActivity.start(this, workUuid, month);
        break;
    }
  }

  @Override
  public void onItemClick(
      BaseQuickAdapter adapter, View view, int position) {
    super.onItemClick(adapter, view, position);
    // Positions with no item, or whose t is null, open nothing.
    AttendWorkGroupEntity sectionEntity = getAdapter().getItem(position);
    if (sectionEntity == null || sectionEntity.t == null) {
      return;
    }
    //进入详情界面
    AttendanceDetailListActivity.start(this, workUuid, sectionEntity.t.getAttDate());
  }
}
