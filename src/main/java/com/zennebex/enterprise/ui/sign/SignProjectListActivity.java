/*
 * Lets the user pick the project used for face sign-in. requestData creates a
 * ProjectPickerPresenter on first use and asks it to load projects. showProjects keeps only
 * projects with getMobileAtt() equal to 1 and pre-checks the one whose uuid matches the uuid
 * passed to start. Tapping a row checks only that row, posts OnFaceProjectChangeEvent with its
 * uuid and closes the screen. Paging is off, so the whole list arrives in one load.
 */
package com.zennebex.enterprise.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.CheckProjectAdapter;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnFaceProjectChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenter;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerPresenterContract;
import com.zennebex.enterprise.ui.project.projectpicker.ProjectPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SignProjectListActivity
        extends BaseToolBarListActivity<CheckProjectAdapter, ProjectEntity>
        implements ProjectPickerView {

    private static final String PARAM_PROJECT_UUID = "PARAM_PROJECT_UUID";

    /**
     * May be null or empty, in which case no row starts checked.
     */
    private String projectUuid;
    private ProjectPickerPresenterContract presenter;

    public static void start(Context context, String projectUuid){
        Intent intent = new Intent(context, SignProjectListActivity.class);
        intent.putExtra(PARAM_PROJECT_UUID, projectUuid);
        context.startActivity(intent);
    }

    @Override
    protected void requestData() {
        if(presenter == null){
            presenter = new ProjectPickerPresenter(this, this);
        }
        presenter.loadProjects(false, false);
    }

    @Override
    protected CheckProjectAdapter createAdapter() {
        return new CheckProjectAdapter();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.please_select_project);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    // Shows only projects with mobile attendance and checks the current one
    @Override
    public void showProjects(List<ProjectEntity> list) {

        List<ProjectEntity> projectEntities = new ArrayList<>();

        // A null list still goes to onDataLoaded as an empty list, so the load completes with no
        // rows.
        if(list == null){
            onDataLoaded(projectEntities);
            return;
        }

        for (ProjectEntity e : list){

            // Projects with any other value are dropped; for example, values 1, 0, 1 give two
            // rows.
            if (e.getMobileAtt() == 1) {
                if(!StringUtils.isEmpty(projectUuid)) {
                    // The uuids are compared without regard to case.
                    if (e.getProjectUuid().equalsIgnoreCase(projectUuid)) {
                        e.setCheck(true);
                    }
                }
                projectEntities.add(e);
            }
        }
        onDataLoaded(projectEntities);
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);

        if(getIntent() == null){
            return;
        }

        projectUuid = getIntent().getStringExtra(PARAM_PROJECT_UUID);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        ProjectEntity projectEntity = getAdapter().getItem(position);

        // Returns early when the adapter has no item at the tapped position.
        if(projectEntity == null){
            return;
        }

        List<ProjectEntity> projectEntities = getAdapter().getData();

        // Every row is unchecked before the tapped one is checked, so exactly one row stays
        // checked.
        for (ProjectEntity e: projectEntities){
            e.setCheck(false);
        }
        projectEntity.setCheck(true);

        adapter.notifyDataSetChanged();

        // Sends the chosen uuid to event subscribers before the screen finishes.
        EventBus.getDefault().post(new OnFaceProjectChangeEvent(projectEntity.getProjectUuid()));

        finish();
    }
}
