package com.zennebex.enterprise.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zennebex.enterprise.R;

/**
 * The app's load-more footer (view_load_more): a loading row, a fail row and an end row.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
