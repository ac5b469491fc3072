/*
 * Shows a single-choice list of nations read from the national_items string array and marks the
 * entry passed in by start. start puts the value into the intent, initExtras reads it back,
 * initView calls reload, and requestData builds the entries and hands them to onDataLoaded.
 * Tapping a row posts an OnNationChangeEvent carrying that row's name on the default EventBus and
 * closes the screen. The caller learns the choice only through that event.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.comm.CommonListAdapter;
import com.zennebex.enterprise.data.entity.CommListEntity;
import com.zennebex.enterprise.event.OnNationChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述： 民族列表
 */

public class NationalListActivity extends BaseToolBarListActivity<CommonListAdapter<String>, CommListEntity<String>> {

    /**
     * Replaced by the intent extra in initExtras; if the extra is absent this becomes null, and no
     * row is marked, since equalsIgnoreCase(null) is false.
     */
    private String selectedNation = "";

    public static void start(Context context, String national) {
        Intent intent = new Intent(context, NationalListActivity.class);
        intent.putExtra("paramNational", national);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        if (getIntent() == null) {
            return;
        }
        selectedNation = getIntent().getStringExtra("paramNational");
    }

    @Override
    protected void initView() {
        super.initView();
        reload();
    }

    @Override
    protected void requestData() {
        String[] items = getResources().getStringArray(R.array.national_items);
        List<CommListEntity<String>> entities = new ArrayList<>();
        for (String nation : items) {
            // Matching ignores case, so a passed value of "X" marks a resource entry "x"; if the
            // array held duplicates, each one would be marked.
            entities.add(new CommListEntity<>(nation, nation.equalsIgnoreCase(selectedNation)));
        }
        onDataLoaded(entities);
    }

    @Override
    protected CommonListAdapter<String> createAdapter() {
        return new CommonListAdapter<>();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CommListEntity<String> item = getAdapter().getItem(position);
        // Selection is updated before posting so the list reflects the tap, though finish follows
        // immediately.
        getAdapter().selectItem(position);
        EventBus.getDefault().post(new OnNationChangeEvent(item.getName()));
        finish();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole list comes from one resource array in a single onDataLoaded call, so paging
        // has nothing more to fetch.
        return false;
    }

    @Override
    protected String getTitleText() {
        return "\u9009\u62e9\u6c11\u65cf";
    }
}
