/*
 * Shows a pickable list of projects, marks the one chosen last time, and on a tap stores the new
 * choice in the login cache, posts an event and closes. Callers start it through startForCompany
 * or startForProject, whose extras initExtras reads into showCompany, loadLocal and
 * lastCheckProject. requestData passes the first two to a ProjectPickerPresenter, which answers
 * through showProjects. showCompany also decides which cached field and which event a tap updates.
 */
package com.zennebex.enterprise.ui.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.CheckProjectAdapter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.event.OnProjectCheckIndexChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenter;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenterContract;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 选择项目
 */
public class CheckProjectActivity extends BaseToolBarListActivity<CheckProjectAdapter, ProjectEntity> implements ProjectPickerView {

    /**
     * Passed to the presenter as its second load flag; it comes from the PARAM_LOAD_LOCAL extra.
     */
    private boolean loadLocal;

    /**
     * 是否显示公司
     */
    private boolean showCompany = false;

    /**
     * 上一次选择的项目
     */
    private String lastCheckProject = "";

    /**
     * 选择项目index上的项目
     *
     * @param lastCheckProject 上一次选择项目的id
     */
    public static void startForCompany(Context context, String lastCheckProject) {
        // The company variant always sets PARAM_LOAD_LOCAL to true and takes the previous choice
        // from the caller.
        Intent intent = new Intent(context, CheckProjectActivity.class);
        intent.putExtra("isShowCompany", true);
        intent.putExtra("PARAM_LOAD_LOCAL", true);
        intent.putExtra("lastCheckProject", lastCheckProject);
        context.startActivity(intent);
    }


    /**
     * The previous choice comes from the cached check project; when none is cached the extra is
     * left out, so initExtras sets lastCheckProject to null and no row is marked.
     */
    public static void startForProject(Context context, boolean loadLocal) {
        Intent intent = new Intent(context, CheckProjectActivity.class);
        intent.putExtra("isShowCompany", false);
        intent.putExtra("PARAM_LOAD_LOCAL", loadLocal);

        ProjectEntity checkProject = LoginCache.getLoginUser().getCheckProject();
        if (checkProject != null) {
            intent.putExtra("lastCheckProject", checkProject.getProjectUuid());
        }

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_file;
    }

    @Override
    protected String getTitleText() {
        return "项目切换";
    }


    /**
     * Created on the first requestData and reused on later refreshes.
     */
    private ProjectPickerPresenterContract presenter;

    @Override
    protected void requestData() {
        if (presenter == null) {
            presenter = new ProjectPickerPresenter(this, this);
        }

        presenter.loadProjects(showCompany, loadLocal);
    }

    @Override
    protected CheckProjectAdapter createAdapter() {
        return new CheckProjectAdapter();
    }

    @Override
    public void showProjects(List<ProjectEntity> list) {
        // Defaults to 0, so the list scrolls to the top when nothing matches; if several rows
        // match, each is checked and the last one is scrolled to. Example: a match at position 3
        // of 5 checks only row 3 and scrolls to it.
        int index = 0;
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ProjectEntity item = list.get(i);
                if (item.getProjectUuid().equals(lastCheckProject)) {
                    index = i;
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
        }

        // Handed to the base list even when null or empty; scrolling only happens when there are
        // rows.
        onDataLoaded(list);
        if (list != null && list.size() > 0) {
            getRecyclerView().scrollToPosition(index);
        }
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        // Without extras the defaults stay: showCompany false, loadLocal false and
        // lastCheckProject empty.
        if (extras == null) {
            return;
        }

        this.showCompany = extras.getBoolean("isShowCompany", false);
        this.loadLocal = extras.getBoolean("PARAM_LOAD_LOCAL", false);

        this.lastCheckProject = extras.getString("lastCheckProject");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        super.onItemClick(adapter, view, i);
        ProjectEntity project = getAdapter().getItem(i);
        if (project == null) {
            return;
        }

        // Clears every row first, so only the tapped row stays checked.
        List<ProjectEntity> data = getAdapter().getData();
        for (ProjectEntity item : data) {
            item.setCheck(false);
        }

        project.setCheck(true);
        adapter.notifyDataSetChanged();

        LoginUserEntity loginUser = LoginCache.getLoginUser();
        // The company picker writes the index project, the project picker the check project.
        if (showCompany) {
            loginUser.setCheckIndexProject(project);
        } else {
            loginUser.setCheckProject(project);
        }

        // The use value is turned into text and searched for the digit 2; for example a use of 2
        // or 12 also makes this project the cloud project.
        String useType = project.getProjectUse() + "";
        LogUtils.log("entity.getProjectUse() = " + useType);
        if (!StringUtils.isEmpty(useType)) {
            if (useType.contains("2")) {
                loginUser.setCloudProject(project);
                LogUtils.log("entity.getProjectUse() = " + project.getProjectName());
            }
        }
        // Saved before posting, so a subscriber that reads LoginCache in its handler, as
        // GroupSettingActivity does, sees the new choice.
        LoginCache.saveLoginUser(loginUser);

        EventBus.getDefault().post(!showCompany ? new OnProjectCheckChangeEvent()
                : new OnProjectCheckIndexChangeEvent(loginUser.getCheckIndexProject().getProjectName()));
        finish();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
}
