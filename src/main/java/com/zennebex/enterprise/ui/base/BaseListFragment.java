/*
 * Drives a paged, pull-to-refresh list inside a fragment. Once the view is ready it wires the
 * swipe layout, recycler and adapter; subclasses then fetch a page in requestData and report back
 * through onDataLoaded or showEmptyState. pageNumber is the shared state: onRefresh resets it to
 * 1, onLoadMoreRequested increments it, and a failed later page steps it back. showLoading,
 * onDataLoaded and showEmptyState read pageNumber to choose between the full-screen empty view and
 * the adapter's load-more footer. A page shorter than pageSize ends paging.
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
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;
import com.zennebex.widgetlibrary.recycler.decoration.ColorDividerItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.List;

public abstract class BaseListFragment<ADAPTER extends BaseRecyclerAdapter<DATA, BaseViewHolder>, DATA>
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * The expected page length; a loaded page with fewer items than this is taken as the last one.
     */
    protected int pageSize = 15;
    /**
     * One-based index of the page being requested; 1 means a fresh load.
     */
    protected int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    private ADAPTER adapter;

    /**
     * Runs from onViewReady, after the bound views exist. The adapter is created and bound to the
     * recycler before the load-more and click listeners are attached to it.
     */
    private void initRecyclerView() {
        swRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(createItemDecoration());
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }

        adapter.setOnItemClickListener(this);
    }

    /**
     * 自动刷新数据
     */
    protected void autoRefresh() {
        // Posting defers the spinner and the request until the swipe layout has been attached and
        // laid out.
        swRefresh.post(new Runnable() {
            @Override
            public void run() {
                swRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        // Only a first-page load covers the list with the loading state; later pages rely on the
        // adapter footer instead.
        if (pageNumber == 1) {
            getEmptyView().show(true);
        }
    }

    protected ADAPTER getAdapter() {
        return adapter;
    }

    protected QMUIEmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    public void hideLoading() {
        getEmptyView().hide();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ColorDividerItemDecoration(getResources().getColor(2131099682), 1, 0, 0);
    }

    @Override
    public void onRefresh() {
        // 刷新初始化页码
        pageNumber = 1;

        // Load-more is switched off while a refresh runs so a footer request cannot overlap it;
        // onLoadMoreRequested switches it back on.
        if (isLoadMoreEnabled()) {
            getAdapter().setEnableLoadMore(false);
        }
        requestData();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Override
    public void showMessage(String message) {
        swRefresh.setRefreshing(false);
        // The retry button shows the loading state and repeats the request for the current
        // pageNumber.
        getEmptyView().show(false, "请求失败啦",
                message, "刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getEmptyView().show(true);
                        requestData();
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it; if that page is reported as failed,
        // showEmptyState steps it back.
        pageNumber++;
        getAdapter().setEnableLoadMore(true);
        requestData();
    }


    public void reload() {
        emptyView.show(true);
        onRefresh();
    }

    abstract protected ADAPTER createAdapter();

    protected void showEmptyState(String title, String message) {
        // On the first page the empty view shows the title and message. On a later page the empty
        // view is hidden, pageNumber is decremented so a retry asks for the same page again, and
        // the adapter shows its load-more failure footer.
        boolean isFirstPage = pageNumber == 1;
        if (swRefresh == null) {
            return;
        }
        swRefresh.setRefreshing(false);
        if (isFirstPage) {
            getEmptyView().show(title,message);
        } else {
            getEmptyView().hide();
            pageNumber--;
            getAdapter().loadMoreFail();
        }
    }

    abstract protected void requestData();

    @Override
    protected int getLayoutId() {
        return 2131493062;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        initRecyclerView();
    }

    protected void onDataLoaded(List<DATA> items) {
        boolean isFirstPage = pageNumber == 1;

        // If any of the views is gone, the items are dropped and the empty-state path is taken
        // instead.
        if (swRefresh==null || getRecyclerView()==null || getAdapter()==null){
            showEmptyState("暂无数据","这里什么都没有啦...");
            return;
        }
        swRefresh.setRefreshing(false);
        // A null list is treated as zero items.
        int loadSize =items!=null?items.size():0;

        if (isFirstPage){
            if (loadSize==0){
                // Clears the adapter so no stale rows remain behind the empty view.
                getAdapter().setNewData(null);
                showEmptyState("暂无数据","这里什么都没有啦...");
            }else {
                getEmptyView().hide();
                getAdapter().setNewData(items);
            }
        }else {
            getEmptyView().hide();
            if (loadSize>0){
                getAdapter().addData(items);
            }
        }

        // 少于一页说明没有更多
        if (loadSize<pageSize){
            // With pageSize 15, a page of 15 items keeps load-more open, while 9 items ends it.
            // The argument is true only on the first page, which tells the adapter to hide the end
            // footer when everything fit on one page.
            getAdapter().loadMoreEnd(isFirstPage);
        }else {
            getAdapter().loadMoreComplete();
        }
    }
}
