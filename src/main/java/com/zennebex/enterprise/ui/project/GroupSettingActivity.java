/*
 * Lists the work groups of the selected project and lets the user switch project, add, edit or
 * delete groups. The list does not load on start: initData resolves the current project through
 * ProjectCheckPresenter, and applyProject stores its uuid and calls reload, which leads to
 * requestData. Project changes come back as OnProjectCheckChangeEvent, and group saves and deletes
 * as OnGroupChangeEvent, which triggers a refresh. Deletion goes through a ProjectRemovePresenter
 * called with the group uuid.
 */
package com.zennebex.enterprise.ui.project;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.GroupSettingAdapter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnGroupChangeEvent;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.comm.group.GroupPresenter;
import com.zennebex.enterprise.ui.comm.group.GroupPresenterApi;
import com.zennebex.enterprise.ui.comm.group.GroupView;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;
import com.zennebex.enterprise.ui.project.manage.ProjectRemoveActions;
import com.zennebex.enterprise.ui.project.manage.ProjectRemovePresenter;
import com.zennebex.enterprise.ui.project.manage.ProjectRemoveView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班组管理
 */
public class GroupSettingActivity extends BaseToolBarListActivity<GroupSettingAdapter, GroupEntity> implements GroupView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.txt_project_name)
    TextView txtProjectName;

    /**
     * Created on the first requestData and reused.
     */
    private GroupPresenterApi groupPresenter;

    /**
     * Set only by applyProject; it is null until a project is known, which is why loading on start
     * is off.
     */
    private String projectUuid;
    /**
     * Built in initData; the delete confirmation checks it for null before use.
     */
    private ProjectRemoveActions groupDeleter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected String getTitleText() {
        return this.getString(R.string.group_manage);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupSettingActivity.class));
    }

    @Override
    public void onGroupsLoaded(List<GroupEntity> list) {
        onDataLoaded(list);
    }

    @Override
    protected boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void requestData() {
        if (groupPresenter == null) {
            groupPresenter = new GroupPresenter(this, this);
        }

        // Loads the groups of the current project; the second argument is passed as null.
        groupPresenter.loadGroups(projectUuid, null);
    }

    @Override
    protected GroupSettingAdapter createAdapter() {
        return new GroupSettingAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // 检查当前选择的项目
        new ProjectCheckPresenter(new ProjectCheckView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void showProject(ProjectEntity entity) {
                if (entity == null) {
                    txtProjectName.setText("请选择项目");
                    return;
                }
                GroupSettingActivity.this.applyProject(entity);
            }
        }, this).checkProject();

        // The loading dialog covers the removal; success posts OnGroupChangeEvent, which this
        // screen also receives to refresh its list.
        groupDeleter = new ProjectRemovePresenter(new ProjectRemoveView() {
            @Override
            public void showLoading() {
                getLoadingDialog().show();
            }

            @Override
            public void hideLoading() {
                getLoadingDialog().dismiss();
            }

            @Override
            public void onProjectRemoved() {
                ToastUtils.show(context, "删除成功");
                EventBus.getDefault().post(new OnGroupChangeEvent());
            }

            @Override
            public void showMessage(String message) {
                ToastUtils.show(context, message);
            }
        }, this);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getTopBar() != null) {
            addTextButtonRes(R.string.add, this::onAddGroupClick);
        }

        getAdapter().setOnItemChildClickListener(this);
    }

    @OnClick(R.id.layout_select_project)
    public void onViewClicked() {
        // Opens the project picker with loadLocal false; the picker reports back with
        // OnProjectCheckChangeEvent.
        CheckProjectActivity.startForProject(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProejctChangeEvent(OnProjectCheckChangeEvent event) {
        if (event == null) {
            return;
        }
        // The picker has stored the tapped project as the checked project.
        applyProject(LoginCache.getLoginUser().getCheckProject());
    }


    private void onAddGroupClick(View view) {
        // A null id opens the form in create mode.
        GroupAddEditActivity.startWithGroupId(context, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChangeEvent(OnGroupChangeEvent event) {
        // Fired after a save in GroupAddEditActivity or a delete on this screen.
        autoRefresh();
    }

    /**
     * The uuid is stored before reload so the following requestData queries the new project.
     */
    private void applyProject(ProjectEntity project) {
        this.projectUuid = project.getProjectUuid();
        txtProjectName.setText(project.getProjectName());
        reload();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        GroupEntity item = getAdapter().getItem(i);
        if (item == null) {
            return;
        }

        switch (view.getId()) {
            // Tapping the name opens the edit form for that group's uuid.
            case R.id.et_name:
                GroupAddEditActivity.startWithGroupId(this, item.getGroupUuid());
                break;
            case R.id.iv_delete:
                // Deletion happens only inside the listener passed to the dialog, not on the tap
                // itself.
                DialogUtils.showSingleListenerDialog(
                        this,
                        "提示",
                        "确定要删除 " + item.getName() + " 吗？",
                        "取消",
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (groupDeleter != null) {
                                    groupDeleter.removeProject(item.getGroupUuid());
                                }
                            }
                        });
                break;
        }
    }
}
