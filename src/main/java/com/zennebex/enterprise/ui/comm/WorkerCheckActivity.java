/*
 * Lets the user pick one worker from a paged team list, then posts the choice as an
 * OnWorkerCheckEvent and finishes. start passes a name that initExtras keeps as checkName.
 * requestData loads workers through a lazily created presenter, which returns them to showWorkers,
 * where workers whose name matches checkName are pre-checked before the list is shown. Item clicks
 * then move the single check mark, and showName keeps the submit button enabled only while a name
 * is shown.
 */
package com.zennebex.enterprise.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.worker.WorkerCheckAdapter;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.event.OnWorkerCheckEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.worker.page.WorkerPagePresenter;
import com.zennebex.enterprise.ui.worker.page.WorkerPagePresenterImpl;
import com.zennebex.enterprise.ui.worker.page.WorkerPageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WorkerCheckActivity extends BaseToolBarListActivity<WorkerCheckAdapter, WorkerListEntity> implements WorkerPageView {

    @BindView(R.id.txtName) TextView txtName;
    @BindView(R.id.btnSubmit) Button btnSubmit;

    private String checkName;
    private String selectedUuid;
    private WorkerListEntity selectedWorker;
    private WorkerPagePresenter presenter;

    /**
     * An empty name disables submit, so it cannot fire before a worker is chosen.
     */
    private void showName(String name) {
        txtName.setText(name);
        btnSubmit.setEnabled(!StringUtils.isEmpty(name));
    }

    public static void start(Context context, String checkName) {
        Intent starter = new Intent(context, WorkerCheckActivity.class);
        starter.putExtra("PARAM_CHECK_WORKER_NAME", checkName);
        context.startActivity(starter);
    }

    @Override
    protected WorkerCheckAdapter createAdapter() {
        return new WorkerCheckAdapter();
    }

    @Override
    protected String getTitleText() {
        return "选择人员";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_check;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if (getIntent() == null) {
            return;
        }
        checkName = getIntent().getStringExtra("PARAM_CHECK_WORKER_NAME");
    }

    @Override
    public void showWorkers(List<WorkerListEntity> workers) {
        // The name match ignores case; when several workers match, each one is checked but the
        // selection fields keep the last one.
        if (workers != null && workers.size() > 0 && !StringUtils.isEmpty(checkName)) {
            // 查找命中的列项
            for (WorkerListEntity worker : workers) {
                if (worker.getWorkerName().equalsIgnoreCase(checkName)) {
                    worker.setCheck(true);
                    selectedWorker = worker;
                    selectedUuid = worker.getWorkerUuid();
                    showName(worker.getWorkerName());
                }
            }
        }

        // Runs whether or not anything matched, so the page is always passed on to the list.
        onDataLoaded(workers);
    }

    @Override
    protected void requestData() {
        // Created on the first request and reused for later pages; the empty string is passed as
        // the presenter's first argument.
        if (presenter == null) presenter = new WorkerPagePresenterImpl(this, this);
        presenter.loadTeamWorkers("", pageNumber, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        selectedWorker = getAdapter().getItem(position);
        // Returns before touching the check marks when there is no item at that position.
        if (selectedWorker == null) return;

        // 清空选中
        for (WorkerListEntity worker : getAdapter().getData()) {
            worker.setCheck(false);
        }

        selectedUuid = selectedWorker.getWorkerUuid();
        selectedWorker.setCheck(true);
        showName(selectedWorker.getWorkerName());
        getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Without a chosen uuid, a toast is shown and the screen stays open.
        if (StringUtils.isEmpty(selectedUuid)) {
            ToastUtils.show(this, "请选择人员");
            return;
        }

        EventBus.getDefault().post(
                new OnWorkerCheckEvent(selectedUuid, selectedWorker.getWorkerName(), selectedWorker.getMobile()));
        finish();
    }
}
