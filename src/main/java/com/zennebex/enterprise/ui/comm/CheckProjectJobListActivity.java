/*
 * Lists project jobs so the user can pick one, and marks the job whose position uuid was passed
 * in. requestData asks a ProjectJobPresenter for the jobs, and showJobs wraps each one in a
 * CommListEntity named by its role name. Picking a row, or picking an item that comes back from
 * CommonSearchListActivity as an OnCommonSearchEvent, posts an OnProjectJobChangeEvent with the
 * position uuid and role name, then closes the screen.
 */
package com.zennebex.enterprise.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.adapter.comm.CommonListAdapter;
import com.zennebex.enterprise.data.entity.CommListEntity;
import com.zennebex.enterprise.data.entity.ProjectJobEntity;
import com.zennebex.enterprise.event.OnCommonSearchEvent;
import com.zennebex.enterprise.event.OnProjectJobChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity;
import com.zennebex.enterprise.ui.comm.projectjob.ProjectJobActions;
import com.zennebex.enterprise.ui.comm.projectjob.ProjectJobPresenter;
import com.zennebex.enterprise.ui.comm.projectjob.ProjectJobView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择项目岗位列表
 */
public class CheckProjectJobListActivity extends
        BaseToolBarSearchListActivity<CommonListAdapter<ProjectJobEntity>, CommListEntity<ProjectJobEntity>> implements ProjectJobView {

    /**
     * Created lazily on the first request and reused for later refreshes.
     */
    private ProjectJobActions jobPresenter;
    private String checkedJobUuid;

    /**
     * The uuid travels under the "checkProjectJob" extra, which initExtras reads back. A null uuid
     * leaves every row unchecked.
     */
    public static void startJobCheck(Context context, String projectJobUuid) {

        final Intent intent = new Intent(context, CheckProjectJobListActivity.class);
        intent.putExtra("checkProjectJob", projectJobUuid);
        context.startActivity(intent);
    }

    @Override
    public void showJobs(List<ProjectJobEntity> jobList) {

        final List<CommListEntity<ProjectJobEntity>> checkItems = new ArrayList<>();

        // A null or empty job list still reaches onDataLoaded, as an empty list.
        if(null != jobList && jobList.size()>0) {

            for (ProjectJobEntity entity: jobList) {
                final CommListEntity<ProjectJobEntity> checkEntity = new CommListEntity<>();

                checkEntity.setData(entity);

                // Rows show the role name, and the search screen filters on this same name.
                checkEntity.setName(entity.getRoleName());

                // Only a given uuid sets the check flag. The match ignores case, so "ab12" checks
                // the job whose position uuid is "AB12".
                if(!StringUtils.isEmpty(checkedJobUuid)) {
                    checkEntity.setCheck(entity.getPositionUuid().equalsIgnoreCase(checkedJobUuid));
                }

                checkItems.add(checkEntity);
            }
        }

        onDataLoaded(checkItems);
    }

    @Override
    protected void requestData() {
        if(null == jobPresenter) {
            jobPresenter = new ProjectJobPresenter(this,this);
        }
        // No project uuid is passed here, unlike the group list, which passes the checked
        // project's uuid.
        jobPresenter.requestJobs();
    }

    @Override
    protected String getTitleText() {
        return "选择项目岗位";
    }


    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }


    @Override
    protected void onSearchClick() {
        // Search needs the items already loaded, because the current adapter list is what gets
        // filtered.
        if(null != getAdapter() && getAdapter().getData().size()>0) {
            CommonSearchListActivity.startCommonSearch(this,getAdapter().getData());
        } else {
            ToastUtils.show(this, "未请求到岗位列表，请刷新列表");
        }
    }


    @Override
    protected CommonListAdapter<ProjectJobEntity> createAdapter() {
        return new CommonListAdapter<>();
    }


    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if(null == getIntent()) {
            return;
        }

        // Must use the same key that startJobCheck wrote.
        checkedJobUuid = getIntent().getStringExtra("checkProjectJob");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is marked first, then the event is posted and the screen finishes.
        getAdapter().selectItem(position);

        CommListEntity<ProjectJobEntity> checkEntity = getAdapter().getItem(position);
        if(null != checkEntity && null != checkEntity.getData()) {
            EventBus.getDefault().post(new OnProjectJobChangeEvent(checkEntity.getData().getPositionUuid(),
                    checkEntity.getData().getRoleName()));
        }
        finish();
    }


    /**
     * Handles the pick that comes back from CommonSearchListActivity. Because of erasure, EventBus
     * delivers any OnCommonSearchEvent here, whatever its type argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(OnCommonSearchEvent<ProjectJobEntity> onGroupChangeEvent) {
        if(null == onGroupChangeEvent) {
            return;
        }

        CommListEntity<ProjectJobEntity> checkEntity = onGroupChangeEvent.getData();
        if(null == checkEntity || null == checkEntity.getData()) {
            return;
        }

        // Posts the same event type a direct row tap posts, so callers need only one listener.
        EventBus.getDefault().post(new OnProjectJobChangeEvent(checkEntity.getData().getPositionUuid(),
                checkEntity.getData().getRoleName()));

        finish();
    }
}
