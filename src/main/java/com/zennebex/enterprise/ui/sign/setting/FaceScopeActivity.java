/*
 * Shows the attendance scope settings as a searchable list without paging. requestData creates the
 * ProjectListProxy on first use and asks for all records, which return through showProjects. Each
 * row has an edit button that opens EditScopeActivity and a delete button that asks for
 * confirmation before removeProject. After a removal, onProjectRemoved reloads the list. The
 * top-bar add button opens ProjectListActivity, and an OnScopeChangeEvent also reloads the list.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.ScopeProjectAdapter;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.event.OnScopeChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarSearchListActivity;
import com.zennebex.enterprise.ui.sign.mvp.ProjectListProxy;
import com.zennebex.enterprise.ui.sign.mvp.ProjectListProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.ProjectListView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤设置
 */
public class FaceScopeActivity extends BaseToolBarSearchListActivity<ScopeProjectAdapter, ScopeProjectEntity>
        implements SwipeRefreshLayout.OnRefreshListener, ProjectListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    // ================================================================================
    // Presenters
    // ================================================================================

    private ProjectListProxyApi projectListProxy;

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceScopeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.str_title_sign_setting);
    }

    @Override
    protected ScopeProjectAdapter createAdapter() {
        return new ScopeProjectAdapter();
    }

    /**
     * 刷新时被调用
     */
    @Override
    protected void requestData() {
        if (projectListProxy == null) {
            projectListProxy = new ProjectListProxy(this, this);
        }
        // A null argument requests the list without any filter value.
        projectListProxy.loadProjects(null);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Paging is off, so each load replaces the whole list with one response.
        return false;
    }

    @Override
    public void showProjects(List<ScopeProjectEntity> projects) {
        // The empty view is hidden before the data is handed to the base list.
        emptyView.hide();
        onDataLoaded(projects);
    }

    /**
     * 删除项目后刷新列表
     */
    @Override
    public void onProjectRemoved() {
        // Reloading needs the presenter, which exists once requestData has run.
        if (projectListProxy != null)
            projectListProxy.loadProjects(null);
    }

    @Override
    protected void onSearchClick() {
        ScopeSearchActivity.start(this);
    }

    // ================================================================================
    // Methods
    // ================================================================================
    @Override
    protected void initView() {
        super.initView();

        if (getTopBar() != null)
            addTextButtonRes(R.string.str_setting_add, this::openProjectList);

        // This activity receives the row button clicks handled in onItemChildClick.
        getAdapter().setOnItemChildClickListener(this);
    }

    private void openProjectList(View view) {
        ProjectListActivity.start(getStatusBarActivity());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on a position with no item are ignored.
        final ScopeProjectEntity project = getAdapter().getItem(position);
        if (project == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tv_fun_top) {
            EditScopeActivity.start(this, project.getUuid());
        } else if (id == R.id.tv_fun_delete) {
            // The delete button only opens a dialog. Removal starts from the confirm button, using
            // the uuid of the row captured here.
            DialogUtils.showSingleListenerDialog(this, "提示", "确定要删除该考勤范围设置吗？", "取消", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (projectListProxy != null)
                        projectListProxy.removeProject(project.getUuid());
                }
            });
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it. The list
     * is then reloaded just like after a removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScopeChangeEvent(OnScopeChangeEvent e) {
        if (projectListProxy != null)
            projectListProxy.loadProjects(null);
    }
}
