/*
 * Shows a month's attendance summary as a flat list with one row per worker, built on
 * BaseListFragment. The base class drives loading: requestData, which this class never calls
 * itself, sends the month and group to the presenter. The answer comes back through showSummary
 * into onDataLoaded. The month (yyyy-MM) and the group filter are shared state. The arrows, the
 * month picker, the group picker and project-change events change them and then call autoRefresh.
 * Load-more is turned off, so each request returns the whole month at once.
 */
package com.zennebex.enterprise.ui.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.DimenUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.attendance.AttendanceByMonthAdapter;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.ui.attendance.list.AttendanceSummaryContract;
import com.zennebex.enterprise.ui.attendance.list.AttendanceSummaryPresenter;
import com.zennebex.enterprise.ui.attendance.list.AttendanceSummaryView;
import com.zennebex.enterprise.ui.base.BaseListFragment;
import com.zennebex.enterprise.widget.AttGroupItem;
import com.zennebex.enterprise.widget.GroupPickerDialog;
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤统计 - 按月展示
 *
 */

public class StatisticsByMonthFragment extends BaseListFragment<AttendanceByMonthAdapter, AttendanceListEntity> implements AttendanceSummaryView, GroupPickerDialog.OnGroupSelectListener {

    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtGroupName)
    TextView txtGroupName;

    private AttendanceSummaryContract presenter;
    private GroupFilterPresenter projectPicker;
    /**
     * Held as yyyy-MM. Both requestData and the detail screen opened from a row receive this
     * string unchanged.
     */
    private String date;
    private String groupUuid = "";

    public static StatisticsByMonthFragment newInstance() {

        Bundle args = new Bundle();

        StatisticsByMonthFragment fragment = new StatisticsByMonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_month;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        EventBus.getDefault().register(this);
        // date must be set before updateDateViews and reload, since both read it and the first
        // request is sent with it.
        date = DateUtils.formatNow("yyyy-MM");
        updateDateViews();
        reload();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Rows are separated by a divider in the page background color. DimenUtils converts the
        // 75dp argument to pixels first.
        return new ColorDividerItemDecoration(getResources().getColor(R.color.bg_page), 1, DimenUtils.dp2px(getContext(), 75f), 0);
    }

    @Override
    protected AttendanceByMonthAdapter createAdapter() {

        return new AttendanceByMonthAdapter();
    }

    @Override
    protected void requestData() {
        // The presenter is created on the first request and reused by every later refresh.
        if (presenter == null) {
            presenter = new AttendanceSummaryPresenter(this, getBaseActivity());
        }
        presenter.requestSummary(groupUuid, date);

    }

    @Override
    public void showSummary(List<AttendanceListEntity> list) {
        onDataLoaded(list);
    }

    private void showMonthPicker() {
        // The picker shows only year and month wheels and cannot go past the current time. On
        // confirm, the millis are cut back to yyyy-MM before the header is redrawn and the list
        // refreshed.
        long timeInMillis = DateUtils.parseToMillisSafe(date, "yyyy-MM");
        new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(timeInMillis)
                .setThemeColor(getResources().getColor(R.color.colorTheme))
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH)
                .setWheelItemTextSize(12)
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long time) {
                        date = DateUtils.formatMillis(time, "yyyy-MM");
                        updateDateViews();
                        autoRefresh();
                    }
                })
                .build()
                .show(getChildFragmentManager(), "showTime");
    }

    private void updateDateViews() {
        // The yyyy-MM value is parsed and shown as the month number, 月, two spaces and the
        // four-digit year.
        long timeInMillis = DateUtils.parseToMillisSafe(date, "yyyy-MM");
        String dateText = DateUtils.formatMillis(timeInMillis, "MM月  yyyy");
        txtTime.setText(dateText);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewReady, so project-change events keep arriving until
        // the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.ivLeft, R.id.rlRight, R.id.rlMiddle, R.id.rlGroupName})
    public void onViewClicked(View view) {
        // The arrows step one month back or forward with DateUtils. The other two areas open the
        // month picker and the group picker.
        switch (view.getId()) {
            case R.id.ivLeft:
                date = DateUtils.previousMonth("yyyy-MM", date);
                updateDateViews();
                autoRefresh();
                break;
            case R.id.rlRight:
                date = DateUtils.nextMonth("yyyy-MM", date);
                updateDateViews();
                autoRefresh();
                break;
            case R.id.rlMiddle:
                showMonthPicker();
                break;
            case R.id.rlGroupName:
                showProjectPicker();
                break;
        }
    }

    /**
     * The picker presenter is created once and receives this fragment as its
     * GroupPickerDialog.OnGroupSelectListener.
     */
    private void showProjectPicker() {
        if (projectPicker == null) {
            projectPicker = new GroupFilterPresenter(getBaseActivity(), this);
        }
        projectPicker.loadGroups();
    }

    /**
     * A null item clears the filter and refreshes. Picking the group already in use, compared
     * ignoring case, changes only the label.
     */
    @Override
    public void onGroupSelected(AttGroupItem item) {
        if (item == null) {
            txtGroupName.setText("全部班组");
            groupUuid = "";
            autoRefresh();
        } else {
            txtGroupName.setText(item.getItemName());
            if (!item.getItemUuid().equalsIgnoreCase(groupUuid)) {
                groupUuid = item.getItemUuid();
                autoRefresh();
            }
        }
    }

    /**
     * Delivered on the main thread. A new project makes the group filter and the picker's loaded
     * groups stale, so both are reset before the list refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckChangeEvent event) {
        groupUuid = "";
        txtGroupName.setText("全部班组");
        if (projectPicker != null) {
            projectPicker.clearGroups();
        }
        autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The base class handles the click first, and then the row's worker is looked up. A null
        // item at that position does nothing.
        super.onItemClick(adapter, view, position);
        AttendanceListEntity entity = getAdapter().getItem(position);
        if (entity == null) {
            return;
        }

        // The month is passed as its yyyy-MM string, the same form the day fragment builds from
        // its date.
        AttendanceInfoActivity.start(getContext(), entity.getWorkerUuid(), date);

    }
}
