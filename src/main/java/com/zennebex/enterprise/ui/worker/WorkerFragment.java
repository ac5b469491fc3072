/*
 * Shows the project currently selected in LoginCache: its name, counts of real-name and
 * non-real-name workers, and a list of work groups. Tapping a group opens its worker list. One
 * DataCallback implements three view interfaces and is shared by the project-check, real-name and
 * group presenters, so all their results land in one place. Group, project-selection and worker
 * change events all go through refreshCheckedProject, which redraws the project name and requests
 * fresh counts and groups. The fragment registers with EventBus in initViews and unregisters in
 * onDestroy.
 */
package com.zennebex.enterprise.ui.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.attendance.GroupNumberAdapter;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.data.entity.ProjectRealEntity;
import com.zennebex.enterprise.event.OnGroupChangeEvent;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseListFragment;
import com.zennebex.enterprise.ui.comm.group.GroupPresenter;
import com.zennebex.enterprise.ui.comm.group.GroupPresenterApi;
import com.zennebex.enterprise.ui.comm.group.GroupView;
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealActions;
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealPresenter;
import com.zennebex.enterprise.ui.comm.projectreal.ProjectRealView;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目上的工种统计
 */
@Deprecated
public class WorkerFragment extends BaseListFragment<GroupNumberAdapter, GroupEntity> {

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_real_name_no)
    TextView tvRealNameNo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;


    /**
     * Built lazily in requestData, unlike the other two presenters, which initViews creates. All
     * three need callback to exist first.
     */
    private GroupPresenterApi workerPresenter;
    private ProjectRealActions realNamePresenter;
    private ProjectCheckActions checkProjectPresenter;
    /**
     * Single receiver for every presenter result; it must exist before any presenter is
     * constructed.
     */
    private DataCallback callback;


    @Override
    protected GroupNumberAdapter createAdapter() {
        return new GroupNumberAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker;
    }

    /**
     * Asks the project-check presenter for the selected project, whose answer arrives at
     * DataCallback.showProject. It does nothing until initViews has created the presenter.
     */
    public void refreshProjects() {
        if (checkProjectPresenter != null) {
            checkProjectPresenter.checkProject();
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Groups arrive from a single loadGroups call without page arguments, so load-more paging
        // is turned off.
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Pairs with the unregister in onDestroy; the three Subscribe methods fire only between
        // the two.
        EventBus.getDefault().register(this);

        // callback is created before the presenters because each presenter receives it at
        // construction.
        callback = new DataCallback();
        checkProjectPresenter = new ProjectCheckPresenter(callback, getBaseActivity());
        realNamePresenter = new ProjectRealPresenter(callback, getBaseActivity());

        // 刷新工地
        refreshProjects();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChangeEvent(OnGroupChangeEvent event) {
        refreshCheckedProject();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        GroupEntity item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        GroupWorkerListActivity.start(getActivity(), item.getName(), item.getGroupUuid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckChangeEvent event) {
        refreshCheckedProject();
    }

    @OnClick({R.id.tv_project_name, R.id.ll_search, R.id.ll_real_name, R.id.ll_real_name_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project_name:
                // Opens the project picker; a new choice comes back through
                // OnProjectCheckChangeEvent.
                CheckProjectActivity.startForProject(getActivity(), true);
                break;
            case R.id.ll_search:
                WorkerSearchActivity.start(getActivity());
                break;
            case R.id.ll_real_name:
                // Both real-name rows open the list across all projects via startWithRealFlag,
                // even though the counts on screen belong to the selected project.
                WorkListIsRealActivity.startWithRealFlag(getContext(), true);
                break;
            case R.id.ll_real_name_no:
                WorkListIsRealActivity.startWithRealFlag(getContext(), false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkerChangeEvent(OnWorkerChangeEvent event) {
        refreshCheckedProject();
    }

    @Override
    protected void requestData() {
        if (workerPresenter == null) {
            workerPresenter = new GroupPresenter(callback, getBaseActivity());
        }

        // With no selected project, the list is cleared and no requests go out.
        ProjectEntity ce = LoginCache.getLoginUser().getCheckProject();
        if (ce == null) {
            onDataLoaded(new ArrayList<GroupEntity>());
            return;
        }
        // Counts and groups are requested together, and each answer comes back separately through
        // DataCallback.
        realNamePresenter.requestProjectReal(ce.getProjectUuid());
        workerPresenter.loadGroups(ce.getProjectUuid(), null);
    }


    /**
     * Called from showProject: it refreshes the counts and then reloads the group list through the
     * base list.
     */
    private void refreshRealNameStats(String projectUuid) {
        realNamePresenter.requestProjectReal(projectUuid);
        reload();
    }

    private void refreshCheckedProject() {
        // Reads the selection from LoginCache rather than asking the presenter, so the header
        // follows whatever the picker stored.
        final ProjectEntity ce = LoginCache.getLoginUser().getCheckProject();
        callback.showProject(ce);
    }

    private class DataCallback implements ProjectRealView, GroupView, ProjectCheckView {

        @Override
        public void showProject(ProjectEntity checkedEntity) {
            // With no selection, the header prompts the user to pick a project, and neither counts
            // nor groups are refreshed.
            if (checkedEntity == null) {
                tvProjectName.setText("请选择项目");
                return;
            }

            tvProjectName.setText(checkedEntity.getProjectName());
            refreshRealNameStats(checkedEntity.getProjectUuid());
        }

        /**
         * The loading and message callbacks are empty, so requests from this screen show no
         * progress or errors.
         */
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public void onGroupsLoaded(List<GroupEntity> groups) {
            onDataLoaded(groups);
        }

        @Override
        public void showProjectReal(ProjectRealEntity real) {
            // A null result keeps the counts already on screen.
            if (real == null) {
                return;
            }
            // Concatenating with an empty string gives setText text rather than a number; for
            // example, a count of 12 shows as "12".
            tvRealName.setText("" + real.getRealNameCount());
            tvRealNameNo.setText("" + real.getNotRealNameCount());
        }
    }
}
