/*
 * A generic single-choice list. Each CommListEntity shows its name, and a checked item gets a
 * different text colour and a visible mark image. selectItem clears every check flag, sets the
 * flag at the given position and redraws the whole list.
 */
package com.zennebex.enterprise.adapter.comm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.CommListEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

/**
 * 描述：公用列表
 */

public class CommonListAdapter<DATA> extends BaseRecyclerAdapter<CommListEntity<DATA>, BaseViewHolder> {

    public CommonListAdapter() {
        super(2131493030);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommListEntity<DATA> item) {
        if (item == null) {
            return;
        }
        TextView textView = helper.getView(2131297147);
        ImageView imageView = helper.getView(2131296619);
        textView.setText(StringUtils.isBlank(item.getName()) ? "" : item.getName());
        textView.setTextColor(item.isCheck() ? mContext.getResources().getColor(2131099680) :
                mContext.getResources().getColor(2131099959));
        imageView.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
    }

    public void selectItem(int position) {
        if (getData() == null || getData().size() == 0) {
            return;
        }
        // Clearing every item first keeps a single selection even when the data arrived with
        // several items checked.
        for (CommListEntity item : getData()) {
            item.setCheck(false);
        }
        // position must be a valid index into the data; it is not checked against the list size
        // here.
        getData().get(position).setCheck(true);
        this.notifyDataSetChanged();
    }
}
