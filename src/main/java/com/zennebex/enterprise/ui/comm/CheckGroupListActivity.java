/*
 * Lists the checked project's groups so the user can pick one, and marks the group whose uuid was
 * passed in. requestData asks a GroupPresenter for the groups, and onGroupsLoaded wraps each one
 * in a CommListEntity for the list. Picking a row here, or picking one in CommonSearchListActivity
 * (which comes back as an OnCommonSearchEvent), posts an OnGroupCheckEvent with the group's uuid
 * and name and closes the screen. A group-change event reloads the list, and the tips button opens
 * group management.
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
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.enterprise.event.OnCommonSearchEvent;
import com.zennebex.enterprise.event.OnGroupChangeEvent;
import com.zennebex.enterprise.event.OnGroupCheckEvent;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity;
import com.zennebex.enterprise.ui.comm.group.GroupPresenter;
import com.zennebex.enterprise.ui.comm.group.GroupPresenterApi;
import com.zennebex.enterprise.ui.comm.group.GroupView;
import com.zennebex.enterprise.ui.project.GroupSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择班组列表
 */
public class CheckGroupListActivity extends
        BaseToolBarSearchListActivity<CommonListAdapter<GroupEntity>,
                CommListEntity<GroupEntity>> implements GroupView {

    /**
     * Created lazily on the first request and reused for every later refresh.
     */
    private GroupPresenterApi groupPresenter;
    private String checkedGroupUuid;

    /**
     * The uuid travels under the "checkGroup" extra, which initExtras reads back. A null uuid
     * means no row is preselected.
     */
    public static void startGroupCheck(Context context, String checkedGroupUuid) {
        final Intent intent = new Intent(context, CheckGroupListActivity.class);
        intent.putExtra("checkGroup", checkedGroupUuid);
        context.startActivity(intent);
    }

    @Override
    public void onGroupsLoaded(List<GroupEntity> groups) {

        final List<CommListEntity<GroupEntity>> checkItems = new ArrayList<>();

        // A null or empty result still calls onDataLoaded, with an empty list.
        if (null != groups && groups.size() > 0) {

            for (GroupEntity entity : groups) {
                final CommListEntity<GroupEntity> checkEntity = new CommListEntity<>();

                checkEntity.setData(entity);

                checkEntity.setName(entity.getName());

                // The check flag is set only when a uuid was given. The comparison ignores case,
                // so a passed "ab12" marks the group whose uuid is "AB12".
                if (!StringUtils.isEmpty(checkedGroupUuid)) {
                    checkEntity.setCheck(entity.getGroupUuid().equalsIgnoreCase(checkedGroupUuid));
                }

                checkItems.add(checkEntity);
            }

        }

        onDataLoaded(checkItems);
    }

    @Override
    protected void requestData() {

        if (null == groupPresenter) {
            groupPresenter = new GroupPresenter(this, this);
        }

        // Needs a checked project in LoginCache, because groups are loaded for its uuid.
        groupPresenter.loadGroups(LoginCache.getLoginUser().getCheckProject().getProjectUuid(), null);
    }

    @Override
    protected String getTitleText() {
        return "选择班组";
    }

    @Override
    protected void onSearchClick() {

        // Search runs over the items already loaded. The whole current adapter list is handed to
        // the search screen.
        if(null != getAdapter() && getAdapter().getData().size()>0) {
            CommonSearchListActivity.startCommonSearch(this,getAdapter().getData());
        } else {
            ToastUtils.show(this, "未请求到班组列表，请刷新列表");
        }
    }


    @Override
    protected CommonListAdapter<GroupEntity> createAdapter() {
        return new CommonListAdapter<>();
    }


    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }


    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if (null == getIntent()) {
            return;
        }

        // Null when the extra is absent, so every row stays unchecked.
        checkedGroupUuid = getIntent().getStringExtra("checkGroup");
    }

    @Override
    protected void initView() {
        super.initView();

        showTipsButton("没有可选班组？点击班组管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupSettingActivity.start(context);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChangeEvent(OnGroupChangeEvent onGroupChangeEvent) {
        // The groups may have been edited, for example in the management screen opened from the
        // tips button, so the list reloads.
        autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is marked before the event is posted and the screen closes.
        getAdapter().selectItem(position);

        CommListEntity<GroupEntity> checkEntity = getAdapter().getItem(position);
        if(null != checkEntity && null != checkEntity.getData()) {
            EventBus.getDefault().post(new OnGroupCheckEvent(checkEntity.getData().getGroupUuid(),
                    checkEntity.getData().getName()));
        }
        finish();
    }


    /**
     * Receives the item picked in CommonSearchListActivity. Generic types are erased, so EventBus
     * matches this method on an OnCommonSearchEvent of any type argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(OnCommonSearchEvent<GroupEntity> onGroupChangeEvent) {
        if(null == onGroupChangeEvent) {
            return;
        }

        CommListEntity<GroupEntity> checkEntity = onGroupChangeEvent.getData();
        if(null == checkEntity || null == checkEntity.getData()) {
            return;
        }

        // The pick is posted again as the same OnGroupCheckEvent that a direct row tap sends, so
        // listeners get one event type either way.
        EventBus.getDefault().post(new OnGroupCheckEvent(checkEntity.getData().getGroupUuid(),
                checkEntity.getData().getName()));

        finish();
    }
}
