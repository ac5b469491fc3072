/*
 * Lists the checked project's work types so the user can pick one, and marks the work type whose
 * uuid was passed in. requestData asks a WorkTypePresenter to reload them, and showWorkTypes wraps
 * each one in a CommListEntity for the list. Picking a row, or picking an item returned by
 * CommonSearchListActivity as an OnCommonSearchEvent, posts an OnWorkTypeChangeEvent with the uuid
 * and name and closes the screen. The tips button opens work-type management.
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
import com.zennebex.enterprise.data.entity.WorkTypeEntity;
import com.zennebex.enterprise.event.OnCommonSearchEvent;
import com.zennebex.enterprise.event.OnWorkTypeChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity;
import com.zennebex.enterprise.ui.comm.worktype.WorkTypeActions;
import com.zennebex.enterprise.ui.comm.worktype.WorkTypePresenter;
import com.zennebex.enterprise.ui.comm.worktype.WorkTypeView;
import com.zennebex.enterprise.ui.project.WorkTypeSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择工种列表
 */
public class CheckWorkTypeListActivity extends
        BaseToolBarSearchListActivity<CommonListAdapter<WorkTypeEntity>, CommListEntity<WorkTypeEntity>> implements WorkTypeView {

    /**
     * Created lazily on the first request and reused for every refresh.
     */
    private WorkTypeActions workTypePresenter;
    private String checkedWorkTypeUuid;

    /**
     * The uuid travels under the "checkWorkType" extra, which initExtras reads back. It may be
     * null, in which case nothing is preselected.
     */
    public static void startWorkTypeCheck(Context context, String checkedWorkTypeUuid) {

        final Intent intent = new Intent(context, CheckWorkTypeListActivity.class);
        intent.putExtra("checkWorkType", checkedWorkTypeUuid);
        context.startActivity(intent);
    }

    @Override
    protected void requestData() {

        if(null == workTypePresenter) {
            workTypePresenter = new WorkTypePresenter(this,this);
        }

        // The presenter reports back through showWorkTypes.
        workTypePresenter.reloadCheckProjectWorkTypes();
    }


    @Override
    protected String getTitleText() {
        return "选择工种";
    }

    @Override
    protected void onSearchClick() {

        // Search filters only what is already loaded, so an empty list shows a hint asking for a
        // refresh instead.
        if(null != getAdapter() && getAdapter().getData().size()>0) {
            CommonSearchListActivity.startCommonSearch(this,getAdapter().getData());
        } else {
            ToastUtils.show(this, "未请求到工种列表，请刷新列表");
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }


    @Override
    protected CommonListAdapter<WorkTypeEntity> createAdapter() {
        return new CommonListAdapter<>();
    }


    @Override
    public void showWorkTypes(List<WorkTypeEntity> workTypeEntities) {

        final List<CommListEntity<WorkTypeEntity>> checkItems = new ArrayList<>();

        // A null or empty result still calls onDataLoaded, with an empty list, so the view leaves
        // its loading state.
        if(null != workTypeEntities && workTypeEntities.size()>0) {

            for (WorkTypeEntity entity: workTypeEntities) {
                final CommListEntity<WorkTypeEntity> checkEntity = new CommListEntity<>();

                checkEntity.setData(entity);

                checkEntity.setName(entity.getName());

                // The flag is set only when a uuid was passed. The comparison ignores case, so
                // "ab12" checks the work type whose uuid is "AB12".
                if(!StringUtils.isEmpty(checkedWorkTypeUuid)) {
                    checkEntity.setCheck(entity.getWorkTypeUuid().equalsIgnoreCase(checkedWorkTypeUuid));
                }

                checkItems.add(checkEntity);
            }

        }

        onDataLoaded(checkItems);
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if(null == getIntent()) {
            return;
        }

        // Must use the same key that startWorkTypeCheck wrote.
        checkedWorkTypeUuid = getIntent().getStringExtra("checkWorkType");
    }


    @Override
    protected void initView() {
        super.initView();

        // Unlike the group list, this screen does not subscribe to a change event, so work types
        // edited in management show up only after a refresh.
        showTipsButton("没有可选工种？点击工种管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkTypeSettingActivity.start(context);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is marked before the event is posted and the screen finishes.
        getAdapter().selectItem(position);

        CommListEntity<WorkTypeEntity> checkEntity = getAdapter().getItem(position);
        if(null != checkEntity && null != checkEntity.getData()) {
            EventBus.getDefault().post(new OnWorkTypeChangeEvent(checkEntity.getData().getWorkTypeUuid(),
                    checkEntity.getData().getName()));
        }
        finish();
    }

    /**
     * Receives the item chosen in CommonSearchListActivity. Generic types are erased, so EventBus
     * routes any OnCommonSearchEvent here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(OnCommonSearchEvent<WorkTypeEntity> onGroupChangeEvent) {
        if(null == onGroupChangeEvent) {
            return;
        }

        CommListEntity<WorkTypeEntity> checkEntity = onGroupChangeEvent.getData();
        if(null == checkEntity || null == checkEntity.getData()) {
            return;
        }

        // Posts the same event type that a direct row tap sends.
        EventBus.getDefault().post(new OnWorkTypeChangeEvent(checkEntity.getData().getWorkTypeUuid(),
                checkEntity.getData().getName()));

        finish();
    }
}
