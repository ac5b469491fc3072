/*
 * Shows the day's sign records for one project on two tabs, sign-in and sign-out, each backed by a
 * SignRecordListFragment in a ViewPager. The project uuid comes from the extra set by start and is
 * read in initExtras. If the uuid is empty, initView shows a toast and returns before the tabs or
 * the pager adapter are set up.
 */
package com.zennebex.enterprise.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.fragment.FragmentListAdapter;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class SignRecordActivity extends BaseToolbarActivity {

    private static final String PARAM_PROJECT_UUID = "PARAM_PROJECT_UUID";

    @BindView(R.id.tabLayout)
    QMUITabSegment tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String projectUuid;

    public static void start(Context context, String projectUuid) {
        Intent intent = new Intent(context, SignRecordActivity.class);
        intent.putExtra(PARAM_PROJECT_UUID, projectUuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    protected String getTitleText() {
        return "今日打卡记录";
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);

        if (getIntent() == null) {
            return;
        }

        projectUuid = getIntent().getStringExtra(PARAM_PROJECT_UUID);
    }

    @Override
    protected void initView() {
        super.initView();

        // Without a uuid the toast is the only feedback, and the screen stays open with an empty
        // tab bar.
        if(StringUtils.isEmpty(projectUuid)){
            ToastUtils.show(this, "项目ID不能为空");
            return;
        }
        tabLayout.setIndicatorPosition(false);
        tabLayout.setIndicatorWidthAdjustContent(true);
        tabLayout.addTab(new QMUITabSegment.Tab("签到"));
        tabLayout.addTab(new QMUITabSegment.Tab("签退"));

        // The second argument false keeps the two tabs added above rather than taking titles from
        // the pager adapter.
        tabLayout.setupWithViewPager(viewPager, false);

        List<Fragment> fragments = new ArrayList<>();
        // The fragment order matches the tab order: index 0 shows sign-in records (true) and index
        // 1 shows sign-out records (false).
        fragments.add(SignRecordListFragment.newInstance(projectUuid, true));
        fragments.add(SignRecordListFragment.newInstance(projectUuid, false));

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));

        // Starts on the sign-in tab.
        tabLayout.selectTab(0);
    }
}
