/*
 * Searches and manages scope project entries. The base search list calls requestData, which asks a
 * ProjectListProxy for projects matching the current keyword, and the proxy hands the results back
 * through showProjects into onDataLoaded. Row buttons either open EditScopeActivity for the
 * entry's uuid or, after a confirmation dialog, ask the presenter to remove the entry. A
 * successful removal posts OnScopeChangeEvent, the same event type onScopeChangeEvent handles by
 * reloading with the current keyword. Returning false from shouldLoadOnStart and isLoadMoreEnabled
 * turns off the initial load and the paging that the base class offers.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.ScopeProjectAdapter;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.event.OnScopeChangeEvent;
import com.zennebex.enterprise.ui.base.BaseSearchListActivity;
import com.zennebex.enterprise.ui.sign.mvp.ProjectListProxy;
import com.zennebex.enterprise.ui.sign.mvp.ProjectListProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.ProjectListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScopeSearchActivity
        extends BaseSearchListActivity<ScopeProjectAdapter, ScopeProjectEntity>
        implements SwipeRefreshLayout.OnRefreshListener, ProjectListView, BaseQuickAdapter.OnItemChildClickListener {

    private ProjectListProxyApi presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScopeSearchActivity.class);
        context.startActivity(intent);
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
        // The presenter is created on the first request rather than at construction, so it stays
        // null until a search has been requested; the delete and event handlers check for that.
        if (presenter == null) {
            presenter = new ProjectListProxy(this, this);
        }
        presenter.loadProjects(getSearchKeyword());
    }

    @Override
    public void showProjects(List<ScopeProjectEntity> entities) {
        onDataLoaded(entities);
    }

    @Override
    protected ScopeProjectAdapter createAdapter() {
        return new ScopeProjectAdapter();
    }

    @Override
    public void onProjectRemoved() {
        EventBus.getDefault().post(new OnScopeChangeEvent());
    }

    @Override
    protected void initView() {
        super.initView();

        getAdapter().setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the adapter's data, for example when the
        // list was replaced between the click and this handler, so such clicks are ignored.
        ScopeProjectEntity item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_fun_top:
                EditScopeActivity.start(this, item.getUuid());
                break;
            case R.id.tv_fun_delete:
                // Removal happens only on confirmation; the lambda captures item, so the uuid of
                // the clicked row is used even if the list changes while the dialog is open.
                DialogUtils.showSingleListenerDialog(this, "提示", "确定要删除该考勤范围设置吗？",
                        "取消", "确定", (dialog, which) -> {
                            if (presenter != null) {
                                presenter.removeProject(item.getUuid());
                            }
                        });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScopeChangeEvent(OnScopeChangeEvent event) {
        // This is skipped when no search has created the presenter yet, since there is no
        // keyword-based list to refresh.
        if (presenter != null) {
            this.presenter.loadProjects(getSearchKeyword());
        }
    }
}
