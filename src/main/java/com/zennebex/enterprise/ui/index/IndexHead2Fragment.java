/*
 * Shows the home-page statistics header for the selected project or company, and sends taps on its
 * tiles to detail screens. initViews registers for bus events, builds a ProjectCheckPresenter
 * whose callbacks go to ProjectListener, and asks it for the selected project. It also has
 * showIndexStat observe the IndexStatViewModel stats. When a project is reported, ProjectListener
 * stores it in LoginCache, asks the view model for fresh stats, and posts bus events that the
 * toolbar and other subscribers consume. The click handler and the project-change subscriber both
 * read the selection back from LoginCache, which is the state shared across these flows.
 */
package com.zennebex.enterprise.ui.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.IndexNumberEntity;
import com.zennebex.enterprise.data.entity.IndexStatEntity;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnIndexProjectChangeEvent;
import com.zennebex.enterprise.event.OnLoadIndexProjectEvent;
import com.zennebex.enterprise.event.OnProjectCheckIndexChangeEvent;
import com.zennebex.enterprise.ui.attendance.IndexAttendanceListActivity;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.index.stats.IndexPresenter;
import com.zennebex.enterprise.ui.index.stats.IndexPresenterImpl;
import com.zennebex.enterprise.ui.index.stats.IndexView;
import com.zennebex.enterprise.ui.project.GroupSettingActivity;
import com.zennebex.enterprise.ui.project.ProjectListActivity;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;
import com.zennebex.enterprise.ui.worker.WorkListIsRealActivity;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页统计
 */
public class IndexHead2Fragment extends BaseFragment {

    /**
     * Block holding company name and project address; hidden for type 1 stats and shown for any
     * other type.
     */
    @BindView(R.id.ly_project_msg)
    LinearLayout lyProjectMsg;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_unit_address)
    TextView tvUnitAddress;
    @BindView(R.id.txt_project_number)
    TextView txtProjectNumber;
    @BindView(R.id.txt_group_number)
    TextView txtGroupNumber;
    @BindView(R.id.txt_real_number)
    TextView txtRealNumber;
    @BindView(R.id.txt_no_real_number)
    TextView txtNoRealNumber;
    @BindView(R.id.txt_sign_out_number)
    TextView txtSignOutNumber;
    @BindView(R.id.txt_sign_in_number)
    TextView txtSignInNumber;
    @BindView(R.id.ly_no_real_number)
    LinearLayout lyNoRealNumber;
    /**
     * Reports the selected home project; its results arrive in projectListener, never as a return
     * value.
     */
    private ProjectCheckActions projectPresenter;
    private IndexPresenter statPresenter;
    private ProjectListener projectListener;
    /**
     * Uuid of the last project passed to ProjectListener.showProject; empty until the first report
     * arrives.
     */
    private String projectUuid = "";
    /**
     * Assigned in initViews. showProject calls loadStat on it, and the result comes back through
     * getStat() to showIndexStat.
     */
    private IndexStatViewModel viewModel = null;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static IndexHead2Fragment newInstance() {
        Bundle args = new Bundle();
        IndexHead2Fragment fragment = new IndexHead2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_head2;
    }

    /**
     * 展示统计信息
     * @param indexStatEntity 统计实体类
     */
    @SuppressLint("SetTextI18n")
    private void showIndexStat(IndexStatEntity indexStatEntity) {
        // A null value leaves the numbers already on screen unchanged.
        if (indexStatEntity == null) {
            return;
        }

        LogUtils.log("viewModel->getCheckIndexProject->onGetIndexStat = " + indexStatEntity.toString());
        // Type 1 hides the project block and shows getProjectCount, with a null count shown as 0.
        // Any other type fixes the project count at "1" and fills in company name and project
        // address.
        if (indexStatEntity.getType() == 1) {
            lyProjectMsg.setVisibility(View.GONE);
            txtProjectNumber.setText((indexStatEntity.getProjectCount() == null ? 0
                    : indexStatEntity.getProjectCount()) + "");
        } else {
            lyProjectMsg.setVisibility(View.VISIBLE);
            txtProjectNumber.setText("1");
            tvUnitName.setText(indexStatEntity.getCompanyName());
            tvUnitAddress.setText(indexStatEntity.getProjectAddress());
        }

        // These three counts are shown the same way in both branches, by plain concatenation, so
        // 1234 appears as "1234".
        txtGroupNumber.setText("" + indexStatEntity.getGroupCount());
        txtRealNumber.setText("" + indexStatEntity.getRealNameCount());
        txtNoRealNumber.setText("" + indexStatEntity.getNotRealNameCount());

        // MessageFormat formats a number with the default locale's grouping, so 1234 appears as
        // "1,234" in an English locale, unlike the concatenated counts above.
        txtSignInNumber.setText(MessageFormat.format("{0}",
                indexStatEntity.getTodayPresence()));
        txtSignOutNumber.setText(MessageFormat.format("{0}",
                indexStatEntity.getTodayLeave()));
    }

    /**
     * Asks the presenter to report the selected home project; it does nothing before initViews has
     * created the presenter. The answer arrives in ProjectListener.showProject.
     */
    public void reloadProjects() {
        if (projectPresenter != null) {
            projectPresenter.checkIndexProject();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // EventBus throws when the same subscriber registers twice, so this check lets initViews
        // run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        projectListener = new ProjectListener();
        //项目操作接口
        projectPresenter = new ProjectCheckPresenter(
                projectListener, getBaseActivity());
        //刷新项目信息
        reloadProjects();

        statPresenter = new IndexPresenterImpl(
                new StatListener(), getBaseActivity());

        // Scoped to this fragment, so the view model outlives a recreated view. The observer is
        // bound to the view's lifecycle owner, so it is dropped with the view and not with the
        // fragment.
        viewModel = new ViewModelProvider(this).get(IndexStatViewModel.class);
        viewModel.getStat().observe(getViewLifecycleOwner(), this::showIndexStat);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 项目选择事件
     * @param event 项目选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckIndexChangeEvent event) {
        LogUtils.log("getCheckIndexProject = " + LoginCache.getLoginUser().getCheckIndexProject().toString());

        // Replays the cached project through showProject, which already posts
        // OnIndexProjectChangeEvent with the cached name. The next line posts it again with the
        // event's name, so subscribers get two posts per change.
        projectListener.showProject(LoginCache.getLoginUser().getCheckIndexProject());
        EventBus.getDefault().post(new OnIndexProjectChangeEvent(event.getProjectName()));
    }

    /**
     * 如果是公司，则弹出提示框
     *
     * @param isCompanyPage 是否是公司首页
     * @return true 公司, false项目
     */
    private boolean showSwitchProjectTip(boolean isCompanyPage) {
        // Callers navigate only when this returns false, so on a company page a tap ends at this
        // notice.
        if (isCompanyPage) {
            //提示框
            DialogUtils.showConfirmCancelDialog(
                    getBaseActivity(),
                    "提示",
                    "请先切换到项目",
                    "确定",
                    null);
        }
        return isCompanyPage;
    }

    @OnClick({R.id.ly_project_number, R.id.ly_sign_out,
            R.id.ly_real_list, R.id.ly_group_setting,
            R.id.ly_sign_in, R.id.ly_no_real_number})
    public void onViewClicked(View view) {
        if (getBaseActivity() == null) {
            return;
        }
        // Reads the selection from LoginCache, not the projectUuid field. With no project
        // selected, or no activity attached, the tap is ignored.
        ProjectEntity project = LoginCache.getLoginUser().getCheckIndexProject();
        if (project == null) {
            return;
        }

        boolean isCompanyPage = project.isCompany();
        // This local hides the field of the same name.
        String projectUuid = project.getProjectUuid();

        // Every tile except the project list needs a project page. For example, on a company page
        // tapping sign-in shows the dialog and opens nothing.
        switch (view.getId()) {
            case R.id.ly_group_setting:
                if (!showSwitchProjectTip(isCompanyPage)) {
                    GroupSettingActivity.start(getBaseActivity());
                }
                break;
            case R.id.ly_sign_in:
                if (!showSwitchProjectTip(isCompanyPage)) {

                    // The sign-in tile passes 0 and the sign-out tile passes 1 to the same
                    // attendance screen.
                    IndexAttendanceListActivity
                            .start(getBaseActivity(), projectUuid,
                                    0);
                }
                break;
            case R.id.ly_sign_out:
                if (!showSwitchProjectTip(isCompanyPage)) {
                    IndexAttendanceListActivity
                            .start(getBaseActivity(), projectUuid,
                                    1);
                }
                break;
            case R.id.ly_no_real_number:
                if (!showSwitchProjectTip(isCompanyPage)) {
                    //未实名制人员列表
                    WorkListIsRealActivity.startWithProject(getBaseActivity(), projectUuid, false);
                }
                break;
            case R.id.ly_real_list:
                if (!showSwitchProjectTip(isCompanyPage)) {
                    //实名制人员列表
                    WorkListIsRealActivity.startWithProject(getBaseActivity(), projectUuid, true);
                }
                break;
            case R.id.ly_project_number:
                // Reachable from both company and project pages, so it is the one tile with no tip
                // check.
                ProjectListActivity.start(getBaseActivity());
                break;
        }
    }

    /**
     * Receives the project presenter's callbacks. Only showProject does work; the loading and
     * message callbacks have empty bodies.
     */
    private class ProjectListener implements ProjectCheckView {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String message) {

        }

        /**
         * 切换项目，展示项目信息
         * @param projectEntity 项目实体类
         */
        @Override
        public void showProject(ProjectEntity projectEntity) {

            // A null project changes nothing: no cache write, no stats request, no events.
            if (projectEntity == null) {
                return;
            }

            //项目名称
            String projectName = projectEntity.getProjectName();
            //项目ID
            projectUuid = projectEntity.getProjectUuid();
            //是否是"公司"
            boolean isCompany = projectEntity.isCompany();

            //缓存
            LoginUserEntity userEntity = LoginCache.getLoginUser();
            // With no user cached, a new entity is created, so after this call LoginCache always
            // holds the selected project.
            if (userEntity == null) {
                userEntity = new LoginUserEntity();
            }
            userEntity.setCheckIndexProject(projectEntity);
            LoginCache.saveLoginUser(userEntity);

            //刷新首页信息
            LogUtils.log("viewModel.refreshIndexProject");
            // A company requests stats with a null uuid and a project with its own uuid. The two
            // posts after this line let the toolbar redraw its name and icon and announce the new
            // project name.
            viewModel.loadStat(isCompany ? null : projectUuid);

            //选择项目
            EventBus.getDefault().post(new OnLoadIndexProjectEvent(projectEntity));

            //项目名称改变
            EventBus.getDefault().post(new OnIndexProjectChangeEvent(projectName));
        }
    }


    /**
     * Receives the stats presenter's callbacks. showStat passes to the same renderer the
     * view-model observer uses; the other callbacks do nothing.
     */
    private class StatListener implements IndexView {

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
        @SuppressLint("SetTextI18n")
        public void showStat(IndexStatEntity indexStatEntity) {
            showIndexStat(indexStatEntity);
        }

        @Override
        public void showNumber(IndexNumberEntity indexNumberEntity) {

        }
    }


}
