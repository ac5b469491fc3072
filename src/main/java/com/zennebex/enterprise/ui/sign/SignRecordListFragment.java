/*
 * Lists one project's sign records for either sign-in or sign-out. newInstance stores the project
 * uuid and the flag in the fragment arguments, and initArguments reads them back. requestData
 * creates a SignRecordProxy on first use and queries with both values; the records come back
 * through showSignRecords into the list. Paging is off.
 */
package com.zennebex.enterprise.ui.sign;

import android.os.Bundle;

import com.zennebex.enterprise.adapter.attendance.SignRecordAdapter;
import com.zennebex.enterprise.data.entity.SignRecordEntity;
import com.zennebex.enterprise.ui.base.BaseListFragment;
import com.zennebex.enterprise.ui.sign.mvp.SignRecordProxy;
import com.zennebex.enterprise.ui.sign.mvp.SignRecordProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.SignRecordView;

import java.util.List;

public class SignRecordListFragment
        extends BaseListFragment<SignRecordAdapter, SignRecordEntity>
        implements SignRecordView {

    private static final String PARAM_PROJECT_UUID = "PARAM_PROJECT_UUID";
    private static final String PARAM_IS_SIGNIN = "PARAM_IS_SIGNIN";

    private String projectUuid;
    /**
     * Defaults to false, meaning sign-out, when no arguments were set.
     */
    private boolean isSignIn;
    private SignRecordProxyApi presenter;

    /**
     * Keeping the values in the arguments bundle rather than in fields means they come back when
     * the system recreates the fragment.
     */
    public static SignRecordListFragment newInstance(String projectUuid, boolean isSignIn){

        Bundle args = new Bundle();
        args.putString(PARAM_PROJECT_UUID, projectUuid);
        args.putBoolean(PARAM_IS_SIGNIN, isSignIn);

        SignRecordListFragment fragment = new SignRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSignRecords(List<SignRecordEntity> signRecordEntities) {
        onDataLoaded(signRecordEntities);
    }

    @Override
    protected SignRecordAdapter createAdapter() {
        return new SignRecordAdapter();
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);

        // Null arguments leave projectUuid null and isSignIn false.
        if(args == null){
            return;
        }
        projectUuid = args.getString(PARAM_PROJECT_UUID);
        isSignIn = args.getBoolean(PARAM_IS_SIGNIN);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Calls the base reload as soon as the views are set up.
        reload();
    }

    @Override
    protected void requestData() {
        if(presenter == null){
            // The proxy is given the hosting activity from getBaseActivity, not the fragment.
            presenter = new SignRecordProxy(this, getBaseActivity());
        }
        presenter.queryRecords(projectUuid, isSignIn);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
}
