package com.zennebex.widgetlibrary.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base of the app's single-layout list adapters: every row inflates layoutResId and binds in
 * convert. Data, clicks and load-more come from BaseQuickAdapter.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }
}
