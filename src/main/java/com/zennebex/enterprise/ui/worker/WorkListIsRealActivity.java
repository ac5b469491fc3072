/*
 * Lists workers who have or have not completed real-name verification, either for one project or
 * across all projects, and lets the user view, delete or mark a worker as departed from each row.
 * The launch extras set isReal and projectUuid in initExtras. requestData then picks one of four
 * paged queries on WorkerPagePresenter, whose results come back through showWorkers into the base
 * list. Row actions go through a separate WorkDetailPresenter, whose callbacks reach the inner
 * OperationView. OperationView refreshes this list and broadcasts OnWorkerChangeEvent so other
 * screens reload too.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.worker.GroupWorkerAdapter;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.worker.info.WorkDetailPresenter;
import com.zennebex.enterprise.ui.worker.info.WorkDetailPresenterImpl;
import com.zennebex.enterprise.ui.worker.info.WorkDetailView;
import com.zennebex.enterprise.ui.worker.page.WorkerPagePresenter;
import com.zennebex.enterprise.ui.worker.page.WorkerPagePresenterImpl;
import com.zennebex.enterprise.ui.worker.page.WorkerPageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkListIsRealActivity extends BaseToolBarListActivity<GroupWorkerAdapter, WorkerListEntity> implements WorkerPageView, BaseQuickAdapter.OnItemChildClickListener {




    /**
     * Read once from the launch intent; it selects both the query family in requestData and the
     * title text.
     */
    private boolean isReal;
    private WorkerPagePresenter presenter;
    /**
     * Handles delete and leave actions. It is created in initData and stays null until then, which
     * is why each dialog callback checks it before use.
     */
    private WorkDetailPresenter operator;

    /**
     * Empty means no project filter; initExtras may replace it with null when the launch intent
     * carries no project extra.
     */
    private String projectUuid = "";


    /**
     * 限定查询数据范围为一个项目，可能是已实名或未实名的
     *
     * @param isReal 是否已实名
     */
    public static void startWithProject(Context context, String projectUuid, boolean isReal) {
        // Both launchers use the same extra keys that initExtras reads back, so a key changed here
        // must change there too.
        Intent i = new Intent(context, WorkListIsRealActivity.class);
        i.putExtra("PARAM_IS_REAL", isReal);
        i.putExtra("PARAM_PROJECT_UUID", projectUuid);
        context.startActivity(i);
    }

    /**
     * 查询所有项目的实名或未实名工人
     */
    public static void startWithRealFlag(Context context, boolean isReal) {
        // Omits the project extra, so requestData falls into its all-project branches.
        Intent i = new Intent(context, WorkListIsRealActivity.class);
        i.putExtra("PARAM_IS_REAL", isReal);
        context.startActivity(i);
    }


    @Override
    public void showWorkers(List<WorkerListEntity> workerList) {
        // Results of whichever of the four queries requestData issued arrive here and go straight
        // to the base list.
        onDataLoaded(workerList);
    }

    /**
     * Reloads the list when any screen reports a worker change, including this screen's own leave
     * and delete actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWorkerChangeEvent(OnWorkerChangeEvent event) {
        autoRefresh();
    }

    @Override
    protected void requestData() {
        // The presenter is built on the first request and reused for every later page and refresh.
        if (presenter == null) {
            presenter = new WorkerPagePresenterImpl(this, WorkListIsRealActivity.this);
        }
        // Four cases: for example, isReal false with projectUuid "" calls loadProjectGroupWorkers,
        // while isReal true with a project set calls loadWorkersOfType. pageNumber and pageSize
        // come from the base list class.
        if (isReal) {
            // 已实名
            if (StringUtils.isEmpty(projectUuid)) {
                presenter.loadProjectWorkers("", pageNumber, pageSize);
            } else  {
                presenter.loadWorkersOfType(projectUuid, "", pageNumber, pageSize);
            }
        } else {
            // 未实名
            if (StringUtils.isEmpty(projectUuid)) {
                presenter.loadProjectGroupWorkers("", pageNumber, pageSize);
            } else {
                presenter.loadGroupWorkers(projectUuid, "", pageNumber, pageSize);
            }
        }


    }

    @Override
    protected GroupWorkerAdapter createAdapter() {
        return new GroupWorkerAdapter();
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        if (getIntent() == null) {
            return;
        }
        // Defaults to false, so a launch without the flag shows workers who are not real-name
        // verified.
        isReal = getIntent().getBooleanExtra("PARAM_IS_REAL", false);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        // requestData passes the value to StringUtils.isEmpty to choose between all-project and
        // single-project queries.
        projectUuid = getIntent().getStringExtra("PARAM_PROJECT_UUID");
    }

    @Override
    protected void initData() {
        super.initData();
        // Leave and delete results go to OperationView rather than to the list view this activity
        // implements.
        operator = new WorkDetailPresenterImpl(new OperationView(), WorkListIsRealActivity.this);

    }

    @Override
    protected void initView() {
        super.initView();
        // Taps on the row's buttons reach onItemChildClick; a plain row tap goes to onItemClick
        // instead.
        getAdapter().setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both dialog callbacks capture this entity, so its name appears in the prompt and its
        // inOutUuid is sent only after the user confirms.
        WorkerListEntity entity = getAdapter().getItem(position);
        switch (view.getId()) {
            // 查看按钮
            case R.id.tv_check:
                if (entity != null) {
                    WorkDetailActivity.start(this, entity.getInOutUuid());
                }
                break;
            // 删除
            case R.id.tv_delete:
                // Nothing is sent if the user picks the cancel button; only the confirm button
                // triggers the delete request.
                DialogUtils.showSingleListenerDialog(this, "提示", "确定要删除 " + entity.getWorkerName() + " 吗？", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (operator != null) {
                            operator.delWorker(entity.getInOutUuid());
                        }
                    }
                });
                break;
            // 离场
            case R.id.tv_departure:
                // Same confirm-then-send pattern as delete, but calls leaveWorker to mark the
                // worker as departed.
                DialogUtils.showSingleListenerDialog(this, "提示", "确定要让 " + entity.getWorkerName() + " 离场吗？", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (operator != null) {
                            operator.leaveWorker(entity.getInOutUuid());
                        }
                    }
                });
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs first, then the tapped worker's detail opens, just as the check
        // button does; an empty position is ignored.
        super.onItemClick(adapter, view, position);
        WorkerListEntity item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        WorkDetailActivity.start(this, item.getInOutUuid());
    }

    @Override
    protected String getTitleText() {
        // The title depends only on isReal, not on whether a project filter is set.
        return isReal ? "已实名用户" : "未实名用户";
    }


    /**
     * Receives results of leave and delete actions triggered from list rows.
     */
    class OperationView implements WorkDetailView {

        @Override
        public void onSaveSuccess() {
            // context and the helpers used below belong to the enclosing activity, reachable
            // because OperationView is an inner, non-static class.
            ToastUtils.show(context, "操作成功");
            // Refreshes this list directly, then posts the event so other subscribers, such as
            // WorkerFragment, reload their counts as well.
            autoRefresh();
            EventBus.getDefault().post(new OnWorkerChangeEvent());
        }

        @Override
        public void showLoading() {
            // Row actions reuse the activity's own loading dialog.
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
    }

}
