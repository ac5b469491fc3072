/*
 * Shows three attendance pages in a tabbed pager for the project the login cache holds as checked.
 * onViewReady registers with EventBus, adds three tabs and links them to the pager. initViews
 * creates the presenter and asks it to check the project. The presenter then reports back through
 * showLoading, showMessage or showProject, and only showProject fills the pager. A project-change
 * event refreshes the name label from the login cache. The EventBus registration made in
 * onViewReady is undone in onDestroy.
 */
package com.zennebex.enterprise.ui.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.adapter.fragment.FragmentListAdapter;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceFragment extends BaseFragment implements ProjectCheckView {

    @BindView(R.id.tab_layout)
    QMUITabSegment tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.txt_project_name)
    TextView txtProjectName;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * Created in initViews with this fragment as its view, so its results come back through the
     * ProjectCheckView methods below.
     */
    private ProjectCheckActions presenter;

    @OnClick(R.id.txt_project_name)
    public void onClick(View view) {
        //选择项目
        CheckProjectActivity.startForProject(getContext(), true);
    }


    /**
     * Page order must match the tab order set in onViewReady, since the tabs follow the pager by
     * index; the child fragment manager makes these pages children of this fragment.
     */
    private void setupViewPager(){
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(AttendanceFragment2.newInstance());
        fragmentList.add(StatisticsByDayFragment.newInstance());
        fragmentList.add(StatisticsByMonthFragment.newInstance());

        FragmentListAdapter adapter=new FragmentListAdapter(getChildFragmentManager(),fragmentList);

        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive once built, so switching tabs
        // never recreates a page.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.selectTab(0);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewReady; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery lets the handler touch the TextView; the name is read from the login cache,
     * not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrjectCheckEvent(OnProjectCheckChangeEvent onProjectCheckChangeEvent){
        if (onProjectCheckChangeEvent == null) {
            return;
        }
        txtProjectName.setText(LoginCache.getLoginUser().getCheckProject().getProjectName());
    }

    @Override
    protected void onViewReady(View view) {
        EventBus.getDefault().register(this);

        tabLayout.setIndicatorPosition(false);
        tabLayout.setIndicatorWidthAdjustContent(true);
        tabLayout.addTab(new QMUITabSegment.Tab("今日出勤"));
        tabLayout.addTab(new QMUITabSegment.Tab("按日统计"));
        tabLayout.addTab(new QMUITabSegment.Tab("按月统计"));

        // The false argument keeps the three tabs added above instead of taking titles from the
        // adapter, which at this point is not set yet.
        tabLayout.setupWithViewPager(viewPager, false);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // checkProject starts the flow that ends in showLoading, showMessage or showProject.
        presenter = new ProjectCheckPresenter(this, getBaseActivity());
        presenter.checkProject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance;
    }

    @Override
    public void showLoading() {
        emptyView.show(true);
    }

    @Override
    public void showMessage(String msg) {
        // The msg argument is ignored; a fixed title and detail text are always shown.
        emptyView.show("请求失败","请选择项目");
    }

    @Override
    public void showProject(ProjectEntity checkedProject) {
        txtProjectName.setText(checkedProject.getProjectName());

        emptyView.hide();

        // Each call builds a new adapter with new page fragments, so a later showProject replaces
        // every page.
        setupViewPager();
    }
}
