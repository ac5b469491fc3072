/*
 * Search screen over a list handed in through the intent. initExtras reads the serialized
 * CommListEntity list, and requestData filters it by the search keyword without fetching anything.
 * A tapped row is posted back as an OnCommonSearchEvent before the screen closes, and the calling
 * list screen turns it into its own selection event.
 */
package com.zennebex.enterprise.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.adapter.comm.CommonListAdapter;
import com.zennebex.enterprise.data.entity.CommListEntity;
import com.zennebex.enterprise.event.OnCommonSearchEvent;
import com.zennebex.enterprise.ui.base.BaseSearchListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用列表搜索，按名称过滤传入的列表
 */
public class CommonSearchListActivity<DATA> extends
        BaseSearchListActivity<CommonListAdapter<DATA>, CommListEntity<DATA>> {

    /**
     * The caller's full list. It is null if the extra is missing or the read fails.
     */
    private List<CommListEntity<DATA>> dataList;
    /**
     * Reused across searches and cleared before each filter pass.
     */
    private List<CommListEntity<DATA>> filteredList = new ArrayList<>();


    public static <DATA> void startCommonSearch(Context context, List<CommListEntity<DATA>> dataList) {

        final Intent intent = new Intent(context, CommonSearchListActivity.class);
        // The list is sent as a Serializable, so both the list and its entities must be
        // serializable.
        intent.putExtra("PARAM_DATA_LIST", (Serializable) dataList);
        context.startActivity(intent);
    }

    @Override
    protected void requestData() {
        // An empty keyword, or no list, shows the full list unfiltered, which can be null.
        if(!StringUtils.isEmpty(getSearchKeyword()) && null != dataList && dataList.size()>0) {
            final String searchKeyWord = getSearchKeyword();
            filteredList.clear();
            for (CommListEntity<DATA> dataEntity : dataList) {
                final String dataName = dataEntity.getName();
                // Case-sensitive substring match on the name. With the names "Alpha" and "Beta",
                // the keyword "ta" keeps only "Beta" and "A" keeps only "Alpha". Entities with
                // empty names never match.
                if(!StringUtils.isEmpty(dataName) && dataName.contains(searchKeyWord)) {
                    filteredList.add(dataEntity);
                }
            }
            onDataLoaded(filteredList);
        } else {
            onDataLoaded(dataList);
        }
    }

    @Override
    protected CommonListAdapter<DATA> createAdapter() {
        return new CommonListAdapter<>();
    }


    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if(null == getIntent()) {
            return;
        }

        try {
            // The unchecked cast succeeds as long as the extra holds any List, and the element
            // type is not checked here.
            dataList = (List<CommListEntity<DATA>>) getIntent().getSerializableExtra("PARAM_DATA_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // The position indexes the adapter's current, possibly filtered, data, so the posted
        // entity is the one shown in that row.
        CommListEntity<DATA> checkEntity = getAdapter().getItem(position);
        if(null != checkEntity) {
            EventBus.getDefault().post(new OnCommonSearchEvent<DATA>(checkEntity));
        }
        finish();
    }
}
