/*
 * Binds popup menu choices as AttGroupItem rows showing the item name, with the background and
 * text colour switched by the item's check flag.
 */
package com.zennebex.enterprise.adapter.comm;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.enterprise.widget.AttGroupItem;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

/**
 * 描述：弹出菜单选择列表
 */

public class PickerAdapter extends BaseRecyclerAdapter<AttGroupItem, BaseViewHolder> {

    public PickerAdapter() {
        super(2131493039);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttGroupItem item) {
        if (item == null) {
            return;
        }
        helper.setText(2131297160, item.getItemName());
        // Both states are set on every bind, so a recycled row does not keep the previous item's
        // highlight.
        helper.setBackgroundRes(2131297160, item.isCheck() ? 2131099679 :
                2131099982);
        helper.setTextColor(2131297160, item.isCheck() ? mContext.getResources().getColor(2131099680) :
                mContext.getResources().getColor(2131099961));
    }

}
