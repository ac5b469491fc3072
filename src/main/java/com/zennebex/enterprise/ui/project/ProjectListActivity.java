/*
 * Pages a project list into a toolbar list screen. requestData creates a ProjectListPresenter the
 * first time it runs and asks it for the current page using pageNumber and pageSize. The presenter
 * answers through showProjectList, which passes the rows to onDataLoaded. Tapping a row opens
 * ProjectDetailActivity for that row's project uuid.
 */
package com.zennebex.enterprise.ui.project;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.MyProjectAdapter;
import com.zennebex.enterprise.data.entity.MyProjectListEntity;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.project.check.ProjectListActions;
import com.zennebex.enterprise.ui.project.check.ProjectListPresenter;
import com.zennebex.enterprise.ui.project.check.ProjectListView;

import java.util.List;

/**
 * 项目列表
 */

public class ProjectListActivity extends BaseToolBarListActivity<MyProjectAdapter, MyProjectListEntity> implements ProjectListView {

    /**
     * Starts this screen with no extras, so the list always begins from the presenter's first
     * load.
     */
    public static void start(Context cxt) {
        Intent intent = new Intent(cxt, ProjectListActivity.class);
        cxt.startActivity(intent);
    }

    /**
     * Created on the first requestData call and reused for every later page, so each page goes
     * through one presenter.
     */
    private ProjectListActions listPresenter;

    @Override
    protected void requestData() {
        if (listPresenter == null) {
            listPresenter = new ProjectListPresenter(this, this);
        }
        listPresenter.loadList(pageNumber, pageSize);
    }

    @Override
    protected MyProjectAdapter createAdapter() {
        return new MyProjectAdapter();
    }

    @Override
    public void showProjectList(List<MyProjectListEntity> data) {
        onDataLoaded(data);
    }

    /**
     * Returning null supplies no item decoration for the rows.
     */
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's own data rather than from the callback's adapter
        // argument; a missing item, such as a stale position, ends the tap without navigating.
        MyProjectListEntity item = getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        ProjectDetailActivity.startWithProjectUuid(this, item.getProjectUuid());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.work_action);
    }
}
