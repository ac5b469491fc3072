/*
 * Drives a paged list under a toolbar. initView finds the optional swipe layout and sets up the
 * recycler and adapter, and initData starts a load unless shouldLoadOnStart returns false.
 * Subclasses fetch pages in requestData and report through onDataLoaded or showEmptyState.
 * pageNumber is shared state: onRefresh resets it to 1, onLoadMoreRequested increments it, and a
 * failed later page steps it back; the empty view and footer choices read it. Every use of the
 * swipe layout is null-checked, so layouts without one still work.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.widget.CustomLoadMoreView;
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.List;

public abstract class BaseToolBarListActivity<ADAPTER extends BaseQuickAdapter<DATA, BaseViewHolder>, DATA>
        extends BaseToolbarActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * A loaded page with fewer items than this is treated as the last one.
     */
    protected int pageSize = 15;
    /**
     * One-based page index; 1 marks a fresh load.
     */
    protected int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * Looked up with findViewById instead of being bound, and null when the layout has no such
     * view.
     */
    SwipeRefreshLayout refreshLayout;

    private ADAPTER adapter;

    @Override
    protected int getLayoutId() {
        return 2131492906;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be found before initRecyclerView, which attaches the refresh listener to it.
        refreshLayout = findViewById(R.id.sw_refresh);
        initRecyclerView();
    }


    private void initRecyclerView() {

        if (getRefreshLayout() != null) {
            refreshLayout.setOnRefreshListener(this);
        }
        recyclerView.setLayoutManager(createLayoutManager());

        // A subclass may return null to have no divider.
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Without this listener, scrolling to the end never triggers onLoadMoreRequested.
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }

        adapter.setOnItemClickListener(this);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected ADAPTER getAdapter() {
        return adapter;
    }

    protected QMUIEmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    public void showLoading() {
        if (pageNumber == 1) {
            getEmptyView().show(true);
        }

    }


    abstract protected ADAPTER createAdapter();


    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ColorDividerItemDecoration(getResources().getColor(2131099682), 1, 0, 0);
    }


    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }


    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    protected void reload() {
        // Shows the loading state and restarts from page 1; initData and search submission both
        // come through here.
        emptyView.show(true);
        onRefresh();
    }

    protected void showEmptyState(String title, String message) {
        // On the first page the empty view shows the title and message. On a later page the empty
        // view is hidden, pageNumber is decremented so a retry asks for the same page, and the
        // adapter shows its load-more failure footer.
        boolean isFirstPage = pageNumber == 1;
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
        }

        if (isFirstPage) {
            getEmptyView().show(title, message);
        } else {
            getEmptyView().hide();
            pageNumber--;
            getAdapter().loadMoreFail();
        }
    }


    abstract protected void requestData();


    protected void onDataLoaded(List<DATA> items) {
        boolean isFirstPage = pageNumber == 1;
        // If the recycler or adapter is gone, the items are dropped and the empty-state path is
        // taken.
        if (getRecyclerView() == null || getAdapter() == null) {
            showEmptyState("暂无数据", "这里什么都没有啦...");
            return;
        }

        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
        }

        // A null list counts as zero items.
        int loadSize = items == null ? 0 : items.size();
        if (getRefreshLayout() != null) {
            // Makes the list visible again in case a subclass hid it before the first results, as
            // the search screen does.
            getRefreshLayout().setVisibility(View.VISIBLE);
        }
        if (isFirstPage) {
            if (loadSize == 0) {
                // Clears old rows so none remain behind the empty view.
                getAdapter().setNewData(null);
                showEmptyState("暂无数据", "这里什么都没有啦...");
            } else {
                getEmptyView().hide();
                getAdapter().setNewData(items);
            }
        } else {
            getEmptyView().hide();
            if (loadSize > 0) {
                getAdapter().addData(items);
            }
        }

        // 少于一页说明没有更多
        if (loadSize < pageSize) {
            // With pageSize 15, a page of 15 keeps load-more open while 9 items ends it; on the
            // first page the end footer is also hidden.
            getAdapter().loadMoreEnd(isFirstPage);
        } else {
            getAdapter().loadMoreComplete();
        }
    }


    /**
     * 自动刷新数据
     */
    protected void autoRefresh() {
        if (getRefreshLayout() != null) {
            // Posting waits until the layout is attached before showing the spinner and
            // requesting.
            getRefreshLayout().post(new Runnable() {
                @Override
                public void run() {
                    getRefreshLayout().setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }


    @Override
    public void hideLoading() {
        getEmptyView().hide();
    }

    @Override
    public void onRefresh() {
        // 刷新初始化页码
        pageNumber = 1;

        // Stops footer loading during a refresh so the two requests cannot overlap.
        if (isLoadMoreEnabled()) {
            getAdapter().setEnableLoadMore(false);
        }
        requestData();
    }

    @Override
    public void showMessage(String message) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
        }

        getEmptyView().show(false, "请求失败啦",
                message, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry repeats the request for the current pageNumber.
                        getEmptyView().show(true);
                        requestData();
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    protected void initData() {
        super.initData();
        if (shouldLoadOnStart()) {
            reload();
        }
    }

    protected boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; showEmptyState steps it back if this page is reported as
        // failed.
        pageNumber++;
        getAdapter().setEnableLoadMore(true);
        requestData();
    }
}
