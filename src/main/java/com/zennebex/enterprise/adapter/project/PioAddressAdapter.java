/*
 * Binds each PioAddressEntity into an item_pio_address row: the detail address as text and a check
 * mark visible only when the entry is marked checked.
 */
package com.zennebex.enterprise.adapter.project;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.PioAddressEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

public class PioAddressAdapter extends BaseRecyclerAdapter<PioAddressEntity, BaseViewHolder> {

    public PioAddressAdapter() {
        super(R.layout.item_pio_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PioAddressEntity item) {
        boolean isCheck = item.isCheck();
        ImageView ivChecked = helper.getView(R.id.iv_checked);
        // INVISIBLE keeps the mark's space reserved, so unchecked rows line up with the checked
        // one.
        ivChecked.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.tv_address, item.getDetailAddress());
    }
}
