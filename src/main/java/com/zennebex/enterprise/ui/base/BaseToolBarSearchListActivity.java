/*
 * Toolbar list screen that adds a search button and an optional tips button to the list base.
 * Subclasses implement onSearchClick and may show the tips button through showTipsButton.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.enterprise.R;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public abstract class BaseToolBarSearchListActivity<ADAPTER extends BaseRecyclerAdapter<DATA, BaseViewHolder>, DATA> extends BaseToolBarListActivity<ADAPTER,DATA> {

    @BindView(R.id.txt_button_tips)
    TextView txtButtonTips;

    /**
     * Makes the tips view visible with the given text and listener. It does nothing if the view
     * was never bound.
     */
    protected void showTipsButton(String tips, View.OnClickListener clickListener) {
        if(null != txtButtonTips) {
            txtButtonTips.setVisibility(View.VISIBLE);
            txtButtonTips.setText(tips);
            txtButtonTips.setOnClickListener(clickListener);
        }
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        onSearchClick();
    }

    protected abstract void onSearchClick();

    @Override
    protected int getLayoutId() {
        // Fixed layout resource. It must contain txt_button_tips and btn_search, because the
        // binding looks both up as required views and fails without them.
        return 2131492907;
    }
}
