/*
 * Lists the groups of a project for one attendance scope, lets the user tick them, and returns the
 * selection to the caller under request code 2002. requestData loads the groups with the project
 * and scope uuids read in initExtras. A row tap flips its isCheck flag in place. The confirm
 * button builds comma-joined uuids and a display name, then returns them with result code 202, the
 * code EditScopeActivity checks.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.project.ScopeGroupAdapter;
import com.zennebex.enterprise.data.entity.ScopeGroupEntity;
import com.zennebex.enterprise.ui.base.BaseToolBarListActivity;
import com.zennebex.enterprise.ui.sign.mvp.SignGroupProxy;
import com.zennebex.enterprise.ui.sign.mvp.SignGroupProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.SignGroupView;

import java.util.ArrayList;
import java.util.List;

public class ScopeGroupsActivity extends BaseToolBarListActivity<ScopeGroupAdapter, ScopeGroupEntity> implements SignGroupView {

    // ================================================================================
    // Presenters
    // ================================================================================

    private SignGroupProxyApi signGroupProxy;

    // ================================================================================
    // Variables
    // ================================================================================
    private String projectUuid, scopeUuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }


    @Override
    protected String getTitleText() {
        return "选择考勤对象";
    }

    /**
     * Request code 2002 is the one EditScopeActivity.onActivityResult matches to read the
     * selection.
     */
    public static void start(Activity activity, String projectUuid, String scopeUuid) {
        Intent starter = new Intent(activity, ScopeGroupsActivity.class);
        starter.putExtra("param_pro_uuid", projectUuid);
        starter.putExtra("param_scope_uuid", scopeUuid);
        // 2002: 选择考勤对象的请求码
        activity.startActivityForResult(starter, 2002);
    }


    @Override
    public void showGroups(List<ScopeGroupEntity> projects) {
        // A null list leaves the current rows unchanged.
        if (projects == null) {
            return;
        }
        onDataLoaded(projects);
    }

    // ================================================================================
    // Methods
    // ================================================================================

    @Override
    protected void requestData() {
        if (signGroupProxy == null) {
            signGroupProxy = new SignGroupProxy(this, this);
        }
        // Both uuids come from the start extras read in initExtras.
        signGroupProxy.loadGroups(projectUuid, scopeUuid);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }


    @Override
    protected ScopeGroupAdapter createAdapter() {
        return new ScopeGroupAdapter();
    }


    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        if (getIntent() == null)
            return;
        projectUuid = getIntent().getStringExtra("param_pro_uuid");
        scopeUuid = getIntent().getStringExtra("param_scope_uuid");
    }

    @Override
    protected void initView() {
        super.initView();
        if (getTopBar() != null)
            addTextButtonRes(R.string.str_confirm, this::onConfirmClick);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ScopeGroupEntity group = getAdapter().getItem(position);
        if (group == null) {
            return;
        }
        // Flips the flag: 0 becomes 1, and any other value becomes 0. The adapter then redraws all
        // rows.
        group.setIsCheck(group.getIsCheck() == 0 ? 1 : 0);
        adapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        confirmSelection();
    }

    private void confirmSelection() {
        List<Integer> idList = new ArrayList<>();
        List<ScopeGroupEntity> list = getAdapter().getData();
        // With no rows, the page closes without setting a result. The caller then gets a null
        // intent and keeps its original groups.
        if (list == null || list.size() <= 0) {
            finish();
            return;
        }
        String nameStr = "", idStr = "";
        int amount = 0;
        for (ScopeGroupEntity item : list) {
            // Only rows flagged 1 are collected, each followed by a comma.
            if (item.getIsCheck() == 1) {
                amount++;
                idStr += item.getGroupUuid() + ",";
                nameStr += item.getGroupName() + ",";
            }
        }
        // With nothing ticked, the page stays open so the user can choose.
        if (amount == 0) {
            showMessage("请选择考勤对象");
            return;
        }
        //转结果用uuid
        idStr = idStr.substring(0, idStr.length() - 1);
        //显示用名称
        if (amount <= 3) {
            nameStr = nameStr.substring(0, nameStr.length() - 1);
        } else {
            nameStr = "选择了" + amount + "个考勤对象";
        }

        Intent intent = new Intent();
        intent.putExtra("param_groups_uuid", idStr);
        intent.putExtra("param_groups_name", nameStr);
        // 设置结果，并进行传送
        setResult(202, intent);
        finish();
    }
}
