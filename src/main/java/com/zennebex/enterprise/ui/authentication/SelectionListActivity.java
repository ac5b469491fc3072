/*
 * Generic single-choice list in which selectionType, passed to start, picks both the string array
 * shown and the toolbar title. As in the other list screens, initView calls reload, and
 * requestData builds the entries, marking the one equal to the passed value. A tap posts a
 * SelectionCheckEvent carrying only the chosen string and closes the screen, so the caller must
 * itself know which type it opened.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.comm.CommonListAdapter;
import com.zennebex.enterprise.data.entity.CommListEntity;
import com.zennebex.enterprise.event.SelectionCheckEvent;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectionListActivity extends BaseToolBarListActivity<CommonListAdapter<String>, CommListEntity<String>> {

    /**
     * -1 is the default when no type extra is present; it falls into the default branches below.
     */
    private int selectionType = -1;
    /**
     * Null when the extra is absent; requestData treats null or blank as "nothing preselected".
     */
    private String selectedValue;


    public static void start(Context context, String value, int type) {
        Intent intent = new Intent(context, SelectionListActivity.class);
        intent.putExtra("param_value", value);
        intent.putExtra("param_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        if (getIntent() == null) {
            return;
        }
        selectionType = getIntent().getIntExtra("param_type", -1);
        selectedValue = getIntent().getStringExtra("param_value");
    }

    @Override
    protected void initView() {
        super.initView();
        reload();
    }

    @Override
    protected void requestData() {
        // types 7 and 8 share this list
        int resId = R.array.array_have_or_not;
        // Types 0 to 6 each have their own array. Types 7 and 8 keep the initial array. Any other
        // value, including -1, sets resId to 0, and getStringArray then throws
        // Resources.NotFoundException.
        switch (selectionType) {
            case 0:
                resId = R.array.array_access_control_card_type;
                break;
            case 1:
                resId = R.array.boolean_items;
                break;
            case 2:
                resId = R.array.array_political;
                break;
            case 3:
                resId = R.array.array_edu_level;
                break;
            case 4:
                resId = R.array.array_habitation_type;
                break;
            case 5:
                resId = R.array.array_employee_role;
                break;
            case 6:
                resId = R.array.array_employee_type;
                break;
            case 7:
            case 8:
                break;
            default:
                resId = 0;
                break;
        }
        String[] items = getResources().getStringArray(resId);
        List<CommListEntity<String>> entities = new ArrayList<>();
        for (String input : items) {
            // The blank check guards equalsIgnoreCase from a null or whitespace value. A match
            // ignores case, so passing "yes" would mark an entry "Yes".
            entities.add(new CommListEntity<>(input, StringUtils.isBlank(selectedValue) ? false : input.equalsIgnoreCase(selectedValue)));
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
        getAdapter().selectItem(position);
        // The event holds only the item's name and no type, so several open selection screens
        // cannot be told apart by the receiver.
        EventBus.getDefault().post(new SelectionCheckEvent(item.getName()));
        finish();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Each list comes whole from a resource array, so load-more stays off.
        return false;
    }

    @Override
    protected String getTitleText() {
        // Types outside 0 to 8 keep this empty title; 7 and 8, which share a list, still get
        // different titles.
        String titleText = "";
        switch (selectionType) {
            case 0:
                titleText = "\u95e8\u7981\u5361\u7c7b\u578b";
                break;
            case 1:
                titleText = "\u662f\u5426\u52a0\u5165\u5de5\u4f1a";
                break;
            case 2:
                titleText = "\u653f\u6cbb\u9762\u8c8c";
                break;
            case 3:
                titleText = "\u6587\u5316\u7a0b\u5ea6";
                break;
            case 4:
                titleText = "\u4f4f\u5bbf\u7c7b\u578b";
                break;
            case 5:
                titleText = "\u89d2\u8272";
                break;
            case 6:
                titleText = "\u5728\u804c\u72b6\u6001";
                break;
            case 7:
                titleText = "\u91cd\u5927\u75c5\u53f2";
                break;
            case 8:
                titleText = "\u5de5\u4f24\u6216\u610f\u5916\u4f24\u5bb3\u4fdd\u9669";
                break;
        }
        return titleText;
    }
}
