/*
 * Shows the members of one group as a list that loads in a single request, and lets the user open,
 * remove or delete a member. The start methods put the group id, name and in/out type into the
 * launch intent, and initExtras reads them back. requestData passes the group id and in/out type
 * to a list presenter, which delivers the result through showWorkers. Row buttons ask for
 * confirmation and then call a second presenter; that presenter reports back through the inner
 * callback class, which refreshes the list and posts OnWorkerChangeEvent. An OnIdCardUpdateEvent
 * also reloads the list.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DimenUtils;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.worker.GroupWorkerAdapter;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.event.OnIdCardUpdateEvent;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity;
import com.zennebex.enterprise.ui.worker.info.WorkDetailPresenter;
import com.zennebex.enterprise.ui.worker.info.WorkDetailPresenterImpl;
import com.zennebex.enterprise.ui.worker.info.WorkDetailView;
import com.zennebex.enterprise.ui.worker.list.WorkerListPresenter;
import com.zennebex.enterprise.ui.worker.list.WorkerListPresenterImpl;
import com.zennebex.enterprise.ui.worker.list.WorkerListView;
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupWorkerListActivity extends BaseToolBarSearchListActivity<GroupWorkerAdapter, WorkerListEntity>
        implements WorkerListView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The three extra keys are shared by startWithInOutType and initExtras, so a key changed in
     * one place must be changed in the other.
     */
    private static final String PARAM_IN_OUT_TYPE = "PARAM_IN_OUT_TYPE";
    private static final String PARAM_GROUP_UUID = "paramGroupUuid";
    private static final String PARAM_GROUP_NAME = "paramGroupName";

    private WorkerListPresenter listPresenter;
    /**
     * groupUuid starts empty, but initExtras replaces it with null when the launch intent has no
     * group id, because that read has no default.
     */
    private String groupUuid = "";
    private String groupName;

    private WorkDetailPresenter operatePresenter;

    /**
     * start passes an empty in/out type, and initExtras defaults to an empty one, so both paths
     * hand the list presenter "" instead of null.
     */
    private String inOutType = "";


    public static void start(Context context, String groupName, String groupUuid) {
        startWithInOutType(context, groupName, groupUuid, "");
    }

    public static void startWithInOutType(Context context, String groupName, String groupUuid, String inOutType) {
        Intent intent = new Intent(context, GroupWorkerListActivity.class);
        intent.putExtra(PARAM_GROUP_UUID, groupUuid);
        intent.putExtra(PARAM_GROUP_NAME, groupName);
        intent.putExtra(PARAM_IN_OUT_TYPE, inOutType);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The third argument is 74 dp (12 + 50 + 12), converted to pixels for this device's
        // density.
        return new ColorDividerItemDecoration(
                getResources().getColor(R.color.colorActivityBgPrimary),
                1,
                DimenUtils.dp2px(this, (12 + 50 + 12)),
                0
        );
    }


    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void requestData() {
        // The presenter is created on the first request and reused after that, so a reload or
        // refresh does not build a new one.
        if (null == listPresenter) {
            listPresenter = new WorkerListPresenterImpl(this, this);
        }
        listPresenter.loadWorkers(groupUuid, inOutType);
    }

    @Override
    protected void onSearchClick() {
        WorkerSearchActivity.start(this);
    }

    @Override
    public void showWorkers(List<WorkerListEntity> resultVo) {
        onDataLoaded(resultVo);
    }

    @Override
    protected String getTitleText() {
        return "成员列表";
    }

    @Override
    protected GroupWorkerAdapter createAdapter() {
        return new GroupWorkerAdapter();
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if (null == bundle) {
            return;
        }
        // The in/out type and name fall back to "" when absent. The group id has no fallback and
        // can be null.
        inOutType = bundle.getString(PARAM_IN_OUT_TYPE, "");

        groupUuid = bundle.getString(PARAM_GROUP_UUID);
        groupName = bundle.getString(PARAM_GROUP_NAME, "");
    }

    @Override
    protected void initData() {
        super.initData();
        // The operate presenter is created here, and the dialog callbacks below check for null
        // because a tap could in principle come before this step.
        operatePresenter = new WorkDetailPresenterImpl(new GroupWorkerOperateCallback(), this);
    }

    @Override
    protected void initView() {
        super.initView();

        if (!StringUtils.isEmpty(groupName)) {
            getTopBar().setTitle(groupName);
        }

        getAdapter().setOnItemChildClickListener(this);
    }

    /**
     * The event is handled on the main thread, so reload can touch the list views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdCardUpdateEvent(OnIdCardUpdateEvent event) {
        reload();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read when the tap happens and captured by the dialog lambdas, so confirming
        // acts on the row that was tapped even if the list changes meanwhile.
        final WorkerListEntity workerItem = getAdapter().getItem(position);

        switch (view.getId()) {
            case 2131297048:
                // Both destructive actions go through a confirmation dialog, and the listener is
                // attached only to the confirm button. Both identify the member by its in/out
                // record id, not by a worker id.
                DialogUtils.showSingleListenerDialog(this, "提示", "确定要让 " + workerItem.getWorkerName() + " 退场吗？", "取消", "确定",
                        (dialogInterface, i) -> {
                            if (operatePresenter != null) {
                                operatePresenter.leaveWorker(workerItem.getInOutUuid());
                            }
                        });
                break;
            case 2131297047:
                DialogUtils.showSingleListenerDialog(this, "提示", "确定要删除 " + workerItem.getWorkerName() + " 吗？", "取消", "确定",
                        (dialogInterface, i) -> {
                            if (operatePresenter != null) {
                                operatePresenter.delWorker(workerItem.getInOutUuid());
                            }
                        });
                break;
            // A tap on the row opens the member's detail screen. This is the only branch that
            // checks the item for null.
            case R.id.layout_item_worker:
                if (workerItem != null) {
                    WorkDetailActivity.start(this, workerItem.getInOutUuid());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The adapter registers only the row's buttons as children, so a tap on the row itself
     * (layout_item_worker) arrives here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemChildClick(adapter, view, position);
    }


    /**
     * Uses the activity's loading dialog and context for the operate presenter, so leave and
     * delete results appear on this screen.
     */
    class GroupWorkerOperateCallback implements WorkDetailView {
        @Override
        public void showLoading() {
            getLoadingDialog().show();
        }

        @Override
        public void hideLoading() {
            getLoadingDialog().dismiss();
        }

        @Override
        public void showMessage(String message) {
            ToastUtils.show(context, message);
        }

        @Override
        public void onSaveSuccess() {
            ToastUtils.show(context, "操作成功");
            // After a successful leave or delete, the list is refreshed here and other subscribers
            // are told through the event that a member changed.
            autoRefresh();
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnWorkerChangeEvent());
        }
    }
}
