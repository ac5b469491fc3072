/*
 * Lists sign-in records with the worker's name, the place and the time of day.
 */
package com.zennebex.enterprise.adapter.attendance;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.SignRecordEntity;
import com.zennebex.widgetlibrary.recycler.BaseRecyclerAdapter;

/**
 * 描述：签到列表
 */

public class SignRecordAdapter extends BaseRecyclerAdapter<SignRecordEntity, BaseViewHolder> {

    public SignRecordAdapter() {
        super(2131493047);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignRecordEntity item) {
        helper.setText(2131297147, StringUtils.nullToEmpty(item.getWorkerName()));
        helper.setText(2131297082, StringUtils.nullToEmpty(item.getLocate()));
        // The stored timestamp is trimmed, parsed with the full date-time pattern and reformatted
        // to hours and minutes, so a value ending in 08:30:15 shows as 08:30. An empty value skips
        // parsing and is shown as empty text.
        String attTime = StringUtils.nullToEmpty(item.getAttTime()).trim();
        if (!StringUtils.isEmpty(attTime)) {
            long curTime = DateUtils.parseToMillisSafe(attTime, "yyyy-MM-dd HH:mm:ss");
            attTime = DateUtils.formatMillis(curTime, "HH:mm");
        }
        helper.setText(2131297190, attTime);
    }
}
