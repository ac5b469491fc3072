/*
 * Lets the user pick which work types of the current checked project to keep, then saves them.
 * initView asks ProjectCheckPresenter for the checked project, and bindProject shows its name and
 * reloads the list. That reload reaches requestData, which asks WorkTypePresenter for the
 * project's work types, and the answer comes back through showWorkTypes. Row taps toggle checks
 * and recount them, and the submit button sends the checked uuids through ProjectUpdatePresenter.
 * When an OnProjectCheckChangeEvent arrives, the project is read again from LoginCache and
 * rebound.
 */
package com.zennebex.enterprise.ui.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.comm.CommonListAdapter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.CommListEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.data.entity.WorkTypeEntity;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.comm.worktype.WorkTypeActions;
import com.zennebex.enterprise.ui.comm.worktype.WorkTypePresenter;
import com.zennebex.enterprise.ui.comm.worktype.WorkTypeView;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;
import com.zennebex.enterprise.ui.project.update.ProjectUpdateListener;
import com.zennebex.enterprise.ui.project.update.ProjectUpdatePresenter;
import com.zennebex.enterprise.ui.project.update.ProjectUpdateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the work types of the current checked project as a checkable list and submits the checked
 * ones.
 */
public class WorkTypeSettingActivity extends BaseToolBarListActivity<CommonListAdapter<WorkTypeEntity>, CommListEntity<WorkTypeEntity>> implements WorkTypeView {


    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, WorkTypeSettingActivity.class);
        cxt.startActivity(intent);
    }

    /**
     * Created lazily in requestData, so it exists only after the first reload triggered by
     * bindProject.
     */
    private WorkTypeActions workTypePresenter;
    @BindView(R.id.txt_project_name)
    TextView txtProjectName;
    @BindView(R.id.txt_check_number)
    TextView txtCheckNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Built on the first submit and reused for later submits, keeping one set of loading and toast
     * callbacks.
     */
    private ProjectUpdateListener submitPresenter;

    @Override
    protected void requestData() {
        if (workTypePresenter == null) {
            workTypePresenter = new WorkTypePresenter(this, this);
        }
        workTypePresenter.loadCheckProjectWorkTypes();
    }

    @Override
    protected CommonListAdapter<WorkTypeEntity> createAdapter() {
        return new CommonListAdapter<>();
    }

    @Override
    public void showWorkTypes(List<WorkTypeEntity> data) {


        // Each work type is wrapped in a row, and rows with checkStatus 1 start checked. For
        // example, statuses 1, 0, 1 give a count of 2 and an enabled submit button.
        List<CommListEntity<WorkTypeEntity>> listData = new ArrayList<>();
        int checkNumber = 0;
        // Null or empty data still reaches onDataLoaded as an empty list, which sets the count to
        // 0 and disables submit.
        if (data != null && data.size() > 0) {
            for (WorkTypeEntity entity : data) {
                CommListEntity<WorkTypeEntity> commListEntity = new CommListEntity<>();
                if (entity.getCheckStatus() == 1) {
                    checkNumber++;
                    commListEntity.setCheck(true);
                }
                commListEntity.setData(entity);
                commListEntity.setName(entity.getName());
                listData.add(commListEntity);
            }
        }
        onDataLoaded(listData);
        txtCheckNumber.setText(checkNumber + "");
        btnSubmit.setEnabled(checkNumber > 0);
    }

    /**
     * Shows the project name, then calls reload to fetch that project's work types. Nothing else
     * here starts the list load, because shouldLoadOnStart returns false.
     */
    private void bindProject(ProjectEntity data) {
        txtProjectName.setText(data.getProjectName());
        reload();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CommListEntity<WorkTypeEntity> item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        // Toggles the check on the shared row object, and notifyItemChanged redraws only that row.
        item.setCheck(!item.isCheck());
        adapter.notifyItemChanged(position);
        // Recounts from the adapter data instead of adding or subtracting one, so the counter
        // always matches the rows.
        countChecked();

    }

    /**
     * Counts the checked rows in the adapter data, writes the counter, enables submit only when
     * the count is above zero, and returns the count. With null or empty data it returns 0 and
     * leaves both views as they were.
     */
    private int countChecked() {
        int checkNumber = 0;
        List<CommListEntity<WorkTypeEntity>> listData = getAdapter().getData();
        if (listData != null && listData.size() > 0) {
            for (CommListEntity<WorkTypeEntity> entity : listData) {
                if (entity.isCheck()) {
                    checkNumber++;
                }
            }
            txtCheckNumber.setText(checkNumber + "");
            btnSubmit.setEnabled(checkNumber > 0);
            return checkNumber;
        }
        return 0;
    }

    /**
     * All work types arrive in one load, so paging is turned off.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_type_setting;
    }

    @Override
    protected String getTitleText() {
        return "工种设置";
    }

    /**
     * Loading waits for a bound project, since the work types belong to the checked project.
     */
    @Override
    protected boolean shouldLoadOnStart() {
        return false;
    }


    /**
     * Runs on the main thread because it updates views. It ignores the event's contents and reads
     * the checked project from LoginCache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProejctChangeEvent(OnProjectCheckChangeEvent event) {
        if (event == null) {
            return;
        }
        ProjectEntity entity = LoginCache.getLoginUser().getCheckProject();
        bindProject(entity);
    }

    @OnClick({R.id.ll_check_project, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_project:
                // Opens the project chooser from the project row; the boolean argument is passed
                // through as is.
                CheckProjectActivity.startForProject(this, false);
                break;
            case R.id.btn_submit:
                submitWorkTypes();
                break;
        }
    }

    private void submitWorkTypes() {
        // Recounts before building the request, which also refreshes the counter and button, and
        // stops with a toast when nothing is checked.
        int checkNumber = countChecked();
        if (checkNumber == 0) {
            ToastUtils.show(this, "请至少选择一个工种");
            return;
        }
        // 选中工种的 uuid 以逗号拼接后提交
        StringBuilder builder = new StringBuilder();
        List<CommListEntity<WorkTypeEntity>> listData = getAdapter().getData();
        int index = 0;
        // index counts the uuids already appended, so a comma goes before every uuid but the
        // first. Checked uuids a and c give "a,c".
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck()) {
                if (index > 0) {
                    builder.append(",");
                }
                builder.append(listData.get(i).getData().getWorkTypeUuid());
                index++;
            }
        }

        if (submitPresenter == null) {
            // The anonymous view routes loading to the screen's dialog and messages to toasts;
            // success shows only a toast and leaves the list as it is.
            submitPresenter = new ProjectUpdatePresenter(new ProjectUpdateView() {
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
                    ToastUtils.show(context,message);
                }

                @Override
                public void onUpdateSuccess() {
                    ToastUtils.show(context, "保存成功");
                }
            }, this);
        }
        submitPresenter.updateReason(builder.toString());
    }

    @Override
    protected void initView() {
        super.initView();
        // Looks up the current checked project at start. With none, a prompt is shown and the list
        // is not loaded. This lookup shows no loading or messages.
        ProjectCheckPresenter presenter = new ProjectCheckPresenter(new ProjectCheckView() {
            @Override
            public void showProject(ProjectEntity data) {
                if (data == null) {
                    txtProjectName.setText("请选择项目");
                } else {
                    bindProject(data);
                }
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {

            }
        }, this);
        presenter.checkProject();
    }
}
