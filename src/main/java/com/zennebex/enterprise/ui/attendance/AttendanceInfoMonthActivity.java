/*
 * Calendar screen for one worker. It marks the days that have records, shows photo, name and
 * group, and lists the records of the selected day grouped by date. It is started with a uuid and
 * a "yyyy-MM" month, and initExtras appends "-01" so month always holds a full "yyyy-MM-dd" date.
 * initView scrolls the calendar to that date, loads data, then listens for selections. Each
 * selection rewrites month to the chosen day, updates the title and reloads. showWorkDay redraws
 * the marks only when the selected month differs from the one last drawn, and always replaces the
 * list.
 */
package com.zennebex.enterprise.ui.attendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.attendance.AttendanceInfoAdapter;
import com.zennebex.enterprise.data.entity.AttMobInfoEntity;
import com.zennebex.enterprise.data.entity.AttendWorkGroupEntity;
import com.zennebex.enterprise.data.entity.AttendanceWorkDayEntity;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceGrouping;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceWorkDayContract;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceWorkDayPresenter;
import com.zennebex.enterprise.ui.attendance.workday.AttendanceWorkDayView;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.enterprise.widget.CustomLoadMoreView;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日出勤记录
 */
public class AttendanceInfoMonthActivity extends BaseToolbarActivity
    implements AttendanceWorkDayView, CalendarView.OnCalendarSelectListener {

  @BindView(R.id.img_head)
  QMUIRadiusImageView imgHead;
  @BindView(R.id.txt_time)
  TextView txtTime;
  @BindView(R.id.txt_worker_name)
  TextView txtWorkerName;
  @BindView(R.id.txt_group_name)
  TextView txtGroupName;
  @BindView(R.id.calendarView)
  CalendarView calendarView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private String workUuid;
  /**
   * Holds a full "yyyy-MM-dd" date once initExtras and initView have run; the query and the title
   * use it in that form.
   */
  private String month;
  private AttendanceWorkDayContract presenter;
  /**
   * Built in initView; showWorkDay writes each response into it.
   */
  private AttendanceInfoAdapter adapter;

  /**
   * Months as year * 100 + month. currentMonth is the month last selected. loadedMonth is the
   * month whose marks are drawn. The start values differ, so the first response always draws
   * marks.
   */
  private int loadedMonth = 0;
  private int currentMonth = -1;

  /**
   * Sends the full date string; the presenter is created on the first call and reused afterward.
   */
  private void loadMonthData() {
    if (presenter == null) {
      presenter = new AttendanceWorkDayPresenter(this, this);
    }
    presenter.queryWorkDay(workUuid, month);
  }

  /**
   * Each mark carries a fixed color; the caller builds two equal instances, one to derive the map
   * key through toString and one as the value.
   */
  private com.haibin.calendarview.Calendar createSchemeDay(int year, int month,
      int day) {
    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
    calendar.setYear(year);
    calendar.setMonth(month);
    calendar.setDay(day);
    calendar.setSchemeColor(Color.parseColor("#F16448"));
    return calendar;
  }

  public static void start(Context context, String workUuid, String month) {
    Intent intent = new Intent(context, AttendanceInfoMonthActivity.class);
    intent.putExtra("PARAM_WORK_UUID", workUuid);
    intent.putExtra("PRAAM_MONTH", month);
    context.startActivity(intent);
  }

  private void onAttendanceItemClick(
      BaseQuickAdapter adapter, View view, int position) {
    // Reads through this.adapter because the adapter parameter hides the field.
    AttendWorkGroupEntity sectionEntity = this.adapter.getItem(position);
    if (sectionEntity == null || sectionEntity.t == null) {
      return;
    }
    //进入详情界面
    AttendanceDetailListActivity.start(this, workUuid, sectionEntity.t.getAttDate());
  }

  @Override
  public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
  }

  @Override
  public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
    // Encodes the month as an int so months compare directly, for example year Y with month 7
    // gives Y*100 + 7.
    currentMonth = calendar.getYear() * 100 + calendar.getMonth();

    // Zero-pads month and day to "yyyy-MM-dd", for example month 7 and day 5 become "-07-05".
    month = calendar.getYear()
        + "-"
        + (calendar.getMonth() < 10 ? "0" : "") + calendar.getMonth()
        + "-"
        + (calendar.getDay() < 10 ? "0" : "") + calendar.getDay();

    updateTitle();
    // Reloads on every selection, even within the same month; showWorkDay skips redrawing the
    // marks in that case.
    loadMonthData();
  }

  @Override
  protected String getTitleText() {
    return "考勤月历";
  }

  @Override
  public void showWorkDay(
      AttendanceWorkDayEntity attendanceWorkDayEntity) {
    if (attendanceWorkDayEntity == null) {
      // A null result clears the list but leaves the marks and header as they were.
      adapter.setNewData(null);
      return;
    }

    AttendanceWorkDayEntity.WorkerMonthMapBean workerMonthMap = attendanceWorkDayEntity.getWorkerMonthMap();
    if (workerMonthMap != null) {
      ImageLoader.load(this, workerMonthMap.getFaceImg(), imgHead);

      txtWorkerName.setText(StringUtils.nullToEmpty(workerMonthMap.getWorkerName()));
      txtGroupName.setText(StringUtils.nullToEmpty(workerMonthMap.getGroupName()));
    }

    List<String> dayList = attendanceWorkDayEntity.getDayList();
    Map<String, com.haibin.calendarview.Calendar> schemeDates = new HashMap<>();
    // An empty or missing day list leaves the previous marks drawn and loadedMonth unchanged.
    if (dayList != null && dayList.size() > 0) {
      // Redraws the marks only when the selected month changed since the marks were last drawn.
      if (loadedMonth != currentMonth) {
        for (String day : dayList) {
          long parsePattern = DateUtils.parseToMillisSafe(day, "yyyy-MM-dd");
          // Each "yyyy-MM-dd" day is parsed to millis and split back into year, month and day
          // integers for the mark.
          int year = Integer.parseInt(DateUtils.formatMillis(parsePattern, "yyyy"));
          int month = Integer.parseInt(DateUtils.formatMillis(parsePattern, "MM"));
          int dayInt = Integer.parseInt(DateUtils.formatMillis(parsePattern, "dd"));
          schemeDates.put(createSchemeDay(year, month, dayInt).toString(), createSchemeDay(year, month, dayInt));
        }

        // Clearing first removes the marks of any previously drawn month.
        calendarView.clearSchemeDate();
        calendarView.setSchemeDate(schemeDates);

        // Records which month is now drawn, so further responses for the same month skip the
        // rebuild.
        loadedMonth = currentMonth;
      }
    }

    List<AttMobInfoEntity> attMobInfoDtos = attendanceWorkDayEntity.getAttMobInfoDtos();
    if (attMobInfoDtos == null) {
      adapter.setNewData(null);
      return;
    }
    // Uses the same date grouping as AttendanceInfoActivity.
    List<AttendWorkGroupEntity> data = AttendanceGrouping.groupByDate(attMobInfoDtos);
    adapter.setNewData(data);
  }

  @Override
  protected void initExtras(Bundle savedInstanceState) {
    super.initExtras(savedInstanceState);
    if (getIntent() == null) {
      return;
    }
    workUuid = getIntent().getStringExtra("PARAM_WORK_UUID");
    month = getIntent().getStringExtra("PRAAM_MONTH");
    // Turns "yyyy-MM" into the first day of that month, so later parsing with "yyyy-MM-dd"
    // succeeds.
    if (!StringUtils.isEmpty(month)) {
      month += "-01";
    }
  }

  @Override
  protected void initView() {
    super.initView();

    // Without a passed month the screen opens on today's date.
    if(StringUtils.isEmpty(month)){
      month = DateUtils.formatNow("yyyy-MM-dd");
    }

    updateTitle();

    try {
      Date date = DateUtils.parseDate(month, "yyyy-MM-dd");
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);

      int year = calendar.get(Calendar.YEAR);
      // java.util.Calendar months run from 0, while the calendar view uses 1 to 12, as the padding
      // in onCalendarSelect shows, hence the +1.
      int moth = calendar.get(Calendar.MONTH) + 1;
      int day = calendar.get(Calendar.DAY_OF_MONTH);

      calendarView.scrollToCalendar(year, moth, day);

      // This first load runs while currentMonth is still -1, so its response always draws marks.
      loadMonthData();

    } catch (ParseException e) {
      e.printStackTrace();
    }

    //监听日期选择
    calendarView.setOnCalendarSelectListener(this);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new AttendanceInfoAdapter(null);
    adapter.bindToRecyclerView(recyclerView);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    // Shown whenever the adapter is given null or an empty list.
    adapter.setEmptyView(R.layout.layout_list_empty);
    adapter.setOnItemClickListener((adapter, view, position) ->
        onAttendanceItemClick(adapter, view, position));
  }

  /**
   * 更新时间文本
   */
  private void updateTitle() {
    // Title text is "MM月/yyyy" followed by the weekday of the current month value, both derived
    // from the same "yyyy-MM-dd" string.
    String weekday = DateUtils.getChineseWeekday("yyyy-MM-dd",month);

    String line = DateUtils.formatMillis(DateUtils.parseToMillisSafe(month,"yyyy-MM-dd"), "MM月/yyyy");
    txtTime.setText(line + " " + weekday);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_attendance_info_month;
  }
}
