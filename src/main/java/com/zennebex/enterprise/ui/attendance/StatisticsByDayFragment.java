/*
 * Shows attendance for one day: a header with the date, weekday, group name and worker count, and
 * an expandable list with two headers (normal and missed punch) whose children are worker rows.
 * loadData asks the presenter for the day's counts. showDayNumber then updates the headers, clears
 * the old children and requests both worker lists, which come back through showAttendanceList and
 * showMoreAttendance. The date and group filter are shared state. The arrow buttons, the date
 * picker, the group picker and project-change events each change that state and then call
 * loadData. Tapping a worker row opens that worker's attendance for the month of the shown day.
 */
package com.zennebex.enterprise.ui.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.attendance.AttendanceByDayAdapter;
import com.zennebex.enterprise.data.entity.AttendanceItemEntity;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.enterprise.data.entity.AttendanceTypeEntity;
import com.zennebex.enterprise.data.entity.DayNumberEntity;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.ui.attendance.list.AttendanceListPresenter;
import com.zennebex.enterprise.ui.attendance.list.AttendanceListView;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.widget.AttGroupItem;
import com.zennebex.enterprise.widget.GroupPickerDialog;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤统计 - 按日展示
 *
 */

public class StatisticsByDayFragment extends BaseFragment implements AttendanceListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, GroupPickerDialog.OnGroupSelectListener {

    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.txtWeek)
    TextView txtWeek;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.txtGroupName)
    TextView txtGroupName;
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    private AttendanceListPresenter presenter;
    private GroupFilterPresenter projectPicker;

    /**
     * Held as a yyyy-MM-dd string and set to today in initViews. Every request, the header and the
     * picker read it in that format.
     */
    private String date;
    /**
     * Set back to empty whenever the label is reset to 全部班组, and passed unchanged to every
     * presenter request.
     */
    private String groupUuid = "";

    /**
     * The two headers are added at adapter positions 0 and 1 in that order. showDayNumber
     * collapses by those positions, so the order must stay as is.
     */
    private AttendanceTypeEntity normalType;
    private AttendanceTypeEntity absenceType;
    private List<MultiItemEntity> items = new ArrayList<>();

    private AttendanceByDayAdapter adapter;

    public static StatisticsByDayFragment newInstance() {

        Bundle args = new Bundle();

        StatisticsByDayFragment fragment = new StatisticsByDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_day;
    }

    @Override
    protected void initViews() {
        super.initViews();
        date = DateUtils.formatNow("yyyy-MM-dd");
        // Both counts start at 0 and are filled in by showDayNumber once the day's numbers arrive.
        normalType = new AttendanceTypeEntity("正常", getResources().getColor(R.color.colorTheme), 0);
        absenceType = new AttendanceTypeEntity("缺卡", getResources().getColor(R.color.red_light), 0);

        // Clearing first keeps the two headers from being added twice if initViews runs again on
        // the same fragment instance.
        items.clear();
        items.add(normalType);
        items.add(absenceType);
        adapter = new AttendanceByDayAdapter(items);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        loadData();
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // Registered here and unregistered in onDestroyView, so project-change events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        updateDateViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swRefresh.setOnRefreshListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDayNumber(DayNumberEntity day) {
        // A null day leaves the counts as they are, but the old child rows are still cleared and
        // both list requests are still sent.
        if (day != null) {
            txtCount.setText(day.getWorkerNum() + "");
            if (normalType != null && absenceType != null) {
                normalType.setNumber(day.getNormalNum());
                absenceType.setNumber(day.getAbsenceNum());
            }
        }
        if (normalType != null && absenceType != null) {
            // Position 0 must be collapsed first. For example, if the normal header had 3 children
            // expanded, the missed-punch header would sit at position 4. Collapsing 0 moves it
            // back to position 1, so collapse(1) then hits the right header.
            adapter.collapse(0);
            adapter.collapse(1);
            // Children are cleared so the two replies requested below rebuild the lists from
            // empty. bindAttendanceItems only appends, so without this each reload would duplicate
            // workers.
            if (normalType.hasSubItem()) {
                normalType.getSubItems().clear();
            }
            if (absenceType.hasSubItem()) {
                absenceType.getSubItems().clear();
            }
        }
        // Each reply adds only to its own header: the first goes to normal and the second to
        // missed punch. Neither depends on the other arriving first.
        presenter.refreshAttendance(groupUuid, date);
        presenter.loadMoreAttendance(groupUuid, date);

    }

    @Override
    public void showAttendanceList(List<AttendanceListEntity> list) {
        bindAttendanceItems(list, normalType);
    }

    @Override
    public void showMoreAttendance(List<AttendanceListEntity> list) {
        bindAttendanceItems(list, absenceType);
    }

    /**
     * Stops the pull-to-refresh spinner and turns the empty view into an error panel. Its retry
     * button shows the loading state again and restarts from loadData.
     */
    @Override
    public void showMessage(String message) {
        if (swRefresh.isRefreshing()) {
            swRefresh.setRefreshing(false);
        }
        emptyView.show(false, "请求考勤数据失败", message, "刷新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.show(true);
                loadData();
            }
        });

    }

    /**
     * Shows the loading state, which bindAttendanceItems hides once a list arrives. The presenter
     * is created on the first call, so every later reload reuses it.
     */
    public void loadData() {
        emptyView.show(true);
        if (presenter == null) {
            presenter = new AttendanceListPresenter(this, getBaseActivity());
        }
        presenter.loadDayNumber(groupUuid, date);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Only child rows are AttendanceItemEntity, so taps on the two headers return here. For a
     * worker row, the shown yyyy-MM-dd date is parsed and re-formatted to keep only its year and
     * month, which the detail screen receives.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        Object item = adapter.getData().get(position);
        if (!(item instanceof AttendanceItemEntity)) {
            return;
        }
        AttendanceItemEntity entity = (AttendanceItemEntity) item;
        long timeInMillis = DateUtils.parseToMillisSafe(date, "yyyy-MM-dd");
        String yearMonth = DateUtils.formatMillis(timeInMillis, "yyyy-MM");
        AttendanceInfoActivity.start(getContext(), entity.getWorkerUuid(), yearMonth);

    }

    /**
     * 绑定出勤考勤列表
     */
    private void bindAttendanceItems(List<AttendanceListEntity> list, AttendanceTypeEntity typeEntity) {
        // A null or empty list adds nothing, but the steps below still run. The loading view is
        // hidden, the spinner stops and the adapter redraws even when a header has no workers.
        if (list != null && typeEntity != null && list.size() > 0) {
            for (AttendanceListEntity alEntity : list) {
                AttendanceItemEntity entity = new AttendanceItemEntity();
                entity.setWorkerUuid(alEntity.getWorkerUuid());
                entity.setWorkerName(alEntity.getWorkerName());
                entity.setStrShow(alEntity.getStrShow());
                entity.setFaceImg(alEntity.getFaceImg());
                typeEntity.addSubItem(entity);
            }
        }

        if (emptyView.isShowing()) {
            emptyView.hide();
        }
        if (swRefresh.isRefreshing()) {
            swRefresh.setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void updateDateViews() {
        txtTime.setText(date);
        // The weekday is computed from the same date string and pattern, so the two header texts
        // always describe the same day.
        String weekChinese = DateUtils.getChineseWeekday("yyyy-MM-dd", date);
        txtWeek.setText(weekChinese);
    }

    private void showDatePicker() {
        // The picker opens on the shown day and cannot go past the current time. On confirm, the
        // chosen millis are re-formatted to yyyy-MM-dd before the header is updated and data
        // reloaded.
        long timeInMillis = DateUtils.parseToMillisSafe(date, "yyyy-MM-dd");
        new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(timeInMillis)
                .setThemeColor(getResources().getColor(R.color.colorTheme))
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(12)
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long time) {
                        date = DateUtils.formatMillis(time, "yyyy-MM-dd");
                        updateDateViews();
                        loadData();
                    }
                })
                .build()
                .show(getChildFragmentManager(), "showTime");
    }

    /**
     * The picker presenter is created once and receives this fragment, which implements
     * GroupPickerDialog.OnGroupSelectListener. The choice therefore comes back through
     * onGroupSelected.
     */
    private void showProjectPicker() {
        if (projectPicker == null) {
            projectPicker = new GroupFilterPresenter(getBaseActivity(), this);
        }
        projectPicker.loadGroups();
    }

    /**
     * A null item means all groups: the filter is cleared and data reloads. Picking the group
     * already in use, compared ignoring case, updates only the label and skips the reload.
     */
    @Override
    public void onGroupSelected(AttGroupItem item) {
        if (item == null) {
            txtGroupName.setText("全部班组");
            groupUuid = "";
            loadData();
        } else {
            txtGroupName.setText(item.getItemName());
            if (!item.getItemUuid().equalsIgnoreCase(groupUuid)) {
                groupUuid = item.getItemUuid();
                loadData();
            }
        }
    }

    /**
     * Delivered on the main thread, so the label can be set directly. A new project makes the
     * current group filter and the picker's loaded groups stale, so both are reset before the
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckChangeEvent event) {
        groupUuid = "";
        txtGroupName.setText("全部班组");
        if (projectPicker != null) {
            projectPicker.clearGroups();
        }
        loadData();
    }

    @OnClick({R.id.ivLeft, R.id.rlRight, R.id.rlMiddle, R.id.rlGroupName})
    public void onViewClicked(View view) {
        // The arrows step the date one day back or forward with DateUtils. The middle area opens
        // the date picker and the group area opens the group picker.
        switch (view.getId()) {
            case R.id.ivLeft:
                date = DateUtils.previousDay("yyyy-MM-dd", date);
                updateDateViews();
                loadData();
                break;
            case R.id.rlRight:
                date = DateUtils.nextDay("yyyy-MM-dd", date);
                updateDateViews();
                loadData();
                break;
            case R.id.rlMiddle:
                showDatePicker();
                break;
            case R.id.rlGroupName:
                showProjectPicker();
                break;
        }
    }


}
