/*
 * Project picker used to start a new attendance scope. requestData creates a
 * ProjectPickerPresenter on first use and loads the projects without paging, and they arrive in
 * showProjects. Tapping a project opens AddScopeActivity with that project's uuid. This page then
 * closes, so going back returns to the screen that opened it.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.adapter.project.ProjectListAdapter;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenter;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenterContract;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerView;

import java.util.List;

/**
 * 选择项目，进入添加考勤范围页面
 */
public class ProjectListActivity extends BaseToolBarListActivity<ProjectListAdapter, ProjectEntity>
        implements ProjectPickerView {

    // ================================================================================
    // Presenters
    // ================================================================================

    private ProjectPickerPresenterContract projectPicker;

    public static void start(Context context) {
        Intent starter = new Intent(context, ProjectListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitleText() {
        return "选择项目";
    }

    @Override
    protected ProjectListAdapter createAdapter() {
        return new ProjectListAdapter();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * 刷新页面时调用
     */
    @Override
    protected void requestData() {
        if (projectPicker == null) {
            projectPicker = new ProjectPickerPresenter(this, this);
        }
        // Both flags are passed as false. The results arrive through showProjects.
        projectPicker.loadProjects(false, false);
    }

    @Override
    public void showProjects(List<ProjectEntity> projects) {
        // A null result leaves the current list as it is.
        if (projects == null) {
            return;
        }
        onDataLoaded(projects);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Positions with no item are ignored.
        ProjectEntity project = getAdapter().getItem(position);
        if (project == null) {
            return;
        }
        AddScopeActivity.start(this, project.getProjectUuid());
        // finish removes the picker from the back stack once a project is chosen.
        finish();
    }

}
