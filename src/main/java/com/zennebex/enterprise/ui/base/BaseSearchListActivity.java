/*
 * Turns the toolbar list screen into a search screen. Nothing loads on start, and the list and
 * empty view stay hidden until the user submits a keyword with the search or enter key. The
 * submitted text is kept in searchKeyword for subclasses to read in requestData through
 * getSearchKeyword. Clearing the field hides the results again.
 */
package com.zennebex.enterprise.ui.base;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.SimpleTextWatcher;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.ClearEditText;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public abstract class BaseSearchListActivity<ADAPTER extends BaseRecyclerAdapter<DATA, BaseViewHolder>, DATA> extends BaseToolBarListActivity<ADAPTER, DATA> {

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    /**
     * Updated on every text change and again on submit; it stays null until the user types.
     */
    private String searchKeyword;

    protected String getSearchKeyword() {
        return searchKeyword;
    }

    @Override
    protected int getLayoutId() {
        return 2131492905;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean shouldLoadOnStart() {
        // Prevents the parent's initData from reloading, so no request is made before a keyword
        // exists.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        getEmptyView().hide();
        // onDataLoaded in the parent makes the refresh layout visible again once results arrive.
        getRefreshLayout().setVisibility(View.GONE);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                searchKeyword = etSearch.getText().toString();
                if (StringUtils.isEmpty(searchKeyword)) {
                    getEmptyView().hide();
                    getRefreshLayout().setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on key release, so one press starts one search; an empty keyword shows
                // a toast instead of reloading.
                if ((i == KeyEvent.KEYCODE_SEARCH || i == KeyEvent.KEYCODE_ENTER)
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    searchKeyword = etSearch.getText().toString();
                    if (StringUtils.isEmpty(searchKeyword)) {
                        ToastUtils.show(getApplicationContext(), "请输入搜索内容");
                    } else {
                        reload();
                    }
                }
                // Returning false leaves the key event to the field's other handlers.
                return false;
            }
        });

    }

    @OnClick(2131297045)
    public void onViewClicked() {
        finish();
    }
}
