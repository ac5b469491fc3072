/*
 * Creates or edits a work group: with no group id the form starts blank, otherwise
 * GroupDetailPresenter fills it through showGroupDetail. Work type, leader and company are chosen
 * in separate picker screens whose results arrive as EventBus events and are kept in fields beside
 * the shown text. Save runs submitGroup, which passes everything to ProjectAddPresenter.
 * onProjectAdded then posts OnGroupChangeEvent so list screens refresh, and closes the screen.
 */
package com.zennebex.enterprise.ui.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.GroupDetailEntity;
import com.zennebex.enterprise.event.OnGroupChangeEvent;
import com.zennebex.enterprise.event.OnGroupCheckEvent;
import com.zennebex.enterprise.event.OnWorkTypeChangeEvent;
import com.zennebex.enterprise.event.OnWorkerCheckEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.comm.CheckCompanyListActivity;
import com.zennebex.enterprise.ui.comm.CheckWorkTypeListActivity;
import com.zennebex.enterprise.ui.comm.WorkerCheckActivity;
import com.zennebex.enterprise.ui.project.manage.GroupDetailPresenter;
import com.zennebex.enterprise.ui.project.manage.GroupDetailView;
import com.zennebex.enterprise.ui.project.manage.ProjectAddPresenter;
import com.zennebex.enterprise.ui.project.manage.ProjectAddView;
import com.zennebex.widgetlibrary.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增&编辑班组
 */
public class GroupAddEditActivity extends BaseToolbarActivity implements GroupDetailView, ProjectAddView {

    @BindView(R.id.edit_group_name)
    ClearEditText editGroupName;
    @BindView(R.id.txt_work_type)
    TextView txtWorkType;
    @BindView(R.id.txt_principal)
    TextView txtPrincipal;
    @BindView(R.id.edit_remark)
    ClearEditText editRemark;
    @BindView(R.id.txt_company)
    TextView txtCompany;

    /**
     * Null or empty means a new group; it decides the title and whether details load, and it is
     * sent with the submit.
     */
    private String groupId;

    /**
     * Pass null to create a group, as GroupSettingActivity does.
     */
    public static void startWithGroupId(Context context, String groupId) {
        Intent intent = new Intent(context, GroupAddEditActivity.class);
        intent.putExtra("PARAM_GROUP_ID", groupId);
        context.startActivity(intent);
    }

    private void onSaveClick(View view) {
        submitGroup();
    }

    /**
     * 提交班组更新
     */
    private void submitGroup() {
        String groupName = editGroupName.getText().toString();
        String workType = this.workType;
        String leaderMobile = this.leaderMobile;
        // The leader name is read back from the shown principal text, replacing whatever the
        // detail load or the worker event stored.
        leader = txtPrincipal.getText().toString();
        String remark = editRemark.getText().toString();
        // Only the group name is required; work type, leader, mobile, company and remark may be
        // null or empty.
        if (StringUtils.isEmpty(groupName)) {
            ToastUtils.show(context, "请输入班组名称");
            return;
        }
        new ProjectAddPresenter(this, this)
                .submitProject(groupId, groupName, leader, leaderMobile, workType, remark,
                        companyUuid, companyName);
    }

    /**
     * Work type uuid from the detail load or the work-type picker; the text view shows its name
     * instead.
     */
    private String workType;
    /**
     * Set together with leader by the detail load and the worker picker event.
     */
    private String leaderMobile;
    private String leader;
    /**
     * Stays null until the detail load or the company event sets it.
     */
    private String companyName;
    /**
     * Starts empty, not null. The detail load and the picker event both keep it non-null through
     * orDefault.
     */
    private String companyUuid = "";

    @Override
    public void showGroupDetail(GroupDetailEntity entity) {
        if (entity == null) {
            return;
        }

        workType = entity.getWorkType();
        leaderMobile = entity.getLeaderMobile();
        leader = entity.getLeader();
        companyUuid = StringUtils.orDefault("", entity.getSubcontractorUuid());
        companyName = StringUtils.orDefault("", entity.getSubcontractorName());

        txtCompany.setText(StringUtils.orDefault("", entity.getSubcontractorName()));
        // An existing group's company is fixed: the disabled text view no longer delivers clicks,
        // so the company picker cannot be opened.
        txtCompany.setEnabled(false);
        editGroupName.setText(StringUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        txtWorkType.setText(StringUtils.isEmpty(entity.getWorkTypeName()) ? "" : entity.getWorkTypeName());
        txtPrincipal.setText(StringUtils.isEmpty(entity.getLeader()) ? "" : entity.getLeader());
        editRemark.setText(StringUtils.isEmpty(entity.getRemark()) ? "" : entity.getRemark());

    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        // Reads the id from the launching intent rather than from the extras bundle.
        if (getIntent() == null) {
            return;
        }

        this.groupId = getIntent().getStringExtra("PARAM_GROUP_ID");
    }

    @Override
    protected void initData() {
        super.initData();
        // A new group has nothing to load.
        if (StringUtils.isEmpty(groupId)) {
            return;
        }

        // 根据groupId获取班组信息
        new GroupDetailPresenter(this, this).loadGroupDetail(groupId);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getTopBar() != null) {
            addTextButtonRes(R.string.save, this::onSaveClick);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_edit;
    }

    /**
     * Result of the company picker; null fields become empty strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyCheckEvent(OnGroupCheckEvent event) {
        if (event == null) {
            return;
        }
        this.companyUuid = StringUtils.orDefault("", event.getUuid());
        this.companyName = StringUtils.orDefault("", event.getName());
        txtCompany.setText(companyName);
    }

    @OnClick({R.id.txt_work_type, R.id.txt_principal, R.id.txt_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_company:
                // Each picker is handed the current selection: the company uuid, the work-type
                // uuid, or the shown leader name.
                CheckCompanyListActivity.start(this, companyUuid);
                break;
            case R.id.txt_work_type:
                CheckWorkTypeListActivity.startWorkTypeCheck(this, workType);
                break;
            case R.id.txt_principal:
                WorkerCheckActivity.start(this, txtPrincipal.getText().toString());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkTypeCheckEvent(OnWorkTypeChangeEvent event) {
        if (event == null) {
            return;
        }
        // Unlike the company event, these values are stored as sent, without orDefault.
        this.workType = event.getUuid();
        txtWorkType.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkerCheckEvent(OnWorkerCheckEvent event) {
        if (event == null) {
            return;
        }
        this.leader = event.getName();
        this.leaderMobile = event.getMobile();
        txtPrincipal.setText(event.getName());
    }

    /**
     * Called after a successful submit, for new and edited groups alike.
     */
    @Override
    public void onProjectAdded() {
        ToastUtils.show(this, "保存成功");
        EventBus.getDefault().post(new OnGroupChangeEvent());
        finish();
    }

    @Override
    protected String getTitleText() {
        // Depends on groupId already having been read by initExtras.
        return !StringUtils.isEmpty(groupId) ? "编辑班组" : "新建班组";
    }

}
