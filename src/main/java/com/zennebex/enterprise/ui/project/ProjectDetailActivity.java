/*
 * Shows a project's details as a web page. The project uuid comes in through the launching intent,
 * and initView embeds a WebViewFragment whose URL is built from the logged-in account uuid and
 * that project uuid.
 */
package com.zennebex.enterprise.ui.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.api.H5Urls;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.comm.WebViewFragment;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseToolbarActivity {

    private String projectUuid;

    public static void startWithProjectUuid(Context context, String projectUuid) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("PARAM_PROJECT_UUID", projectUuid);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        if (getIntent() == null) {
            return;
        }

        // Read from the intent rather than the extras bundle; initView depends on it.
        this.projectUuid = getIntent().getStringExtra("PARAM_PROJECT_UUID");
    }

    @Override
    protected void initView() {
        super.initView();
        // Without an id the user gets a toast and the content area stays empty.
        if (StringUtils.isEmpty(projectUuid)) {
            ToastUtils.show(this, "项目ID为空，请返回重试");
            return;
        }
        // Any exception while building the URL or adding the fragment is only printed, leaving the
        // page without content.
        try {
            WebViewFragment fragment = WebViewFragment.newInstance(H5Urls.buildH5Url(
                    false,
                    LoginCache.getLoginUser().getAccount().getUuid(),
                    projectUuid));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_content, fragment, fragment.getClass().getSimpleName())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.project_manage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }
}
