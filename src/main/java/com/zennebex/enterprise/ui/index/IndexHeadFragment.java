/*
 * Older, deprecated home statistics header. As in IndexHead2Fragment, a ProjectCheckPresenter
 * reports the selected project to ProjectListener, which requests stats and posts bus events. Here
 * the stats come from IndexPresenterImpl straight back to StatListener.showStat, not through a
 * view model. This version does not write the project to LoginCache and has no click handling. Its
 * project-change subscriber still reads the selection from LoginCache.
 */
package com.zennebex.enterprise.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.IndexNumberEntity;
import com.zennebex.enterprise.data.entity.IndexStatEntity;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnIndexProjectChangeEvent;
import com.zennebex.enterprise.event.OnLoadIndexProjectEvent;
import com.zennebex.enterprise.event.OnProjectCheckIndexChangeEvent;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.index.stats.IndexPresenter;
import com.zennebex.enterprise.ui.index.stats.IndexPresenterImpl;
import com.zennebex.enterprise.ui.index.stats.IndexView;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class IndexHeadFragment extends BaseFragment {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_project_number)
    TextView tvProjectNumber;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.tv_real_number)
    TextView tvRealNumber;
    @BindView(R.id.tv_real_no_number)
    TextView tvRealNoNumber;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.tv_unit_address)
    TextView tvUnitAddress;
    @BindView(R.id.ly_project_msg)
    LinearLayout lyProjectMsg;
    /**
     * Created in initViews; reloadProjects does nothing until then.
     */
    private ProjectCheckActions projectPresenter;
    private ProjectListener projectListener;
    /**
     * showProject calls loadStat on this, so a project report needs it to be set.
     */
    private IndexPresenter statPresenter;
    private String projectUuid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_head;
    }

    public void reloadProjects() {
        if (projectPresenter != null) {
            projectPresenter.checkIndexProject();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Registers unconditionally; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        projectListener = new ProjectListener();
        projectPresenter = new ProjectCheckPresenter(
                projectListener, getBaseActivity());

        //刷新项目信息
        reloadProjects();

        statPresenter = new IndexPresenterImpl(
                new StatListener(), getBaseActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckIndexChangeEvent event) {
        // Reloads stats for the project held in LoginCache, which also posts the cached name. The
        // next line then posts the event's name, so both names go out.
        projectListener.showProject(LoginCache.getLoginUser().getCheckIndexProject());
        EventBus.getDefault().post(new OnIndexProjectChangeEvent(event.getProjectName()));
    }

    private class ProjectListener implements ProjectCheckView {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public void showProject(ProjectEntity projectEntity) {

            // A null report is ignored, leaving the stats and events untouched.
            if (projectEntity == null) {
                return;
            }

            //项目名称
            String projectName = projectEntity.getProjectName();
            //项目ID
            projectUuid = projectEntity.getProjectUuid();
            //是否是"公司"
            boolean isCompany = projectEntity.isCompany();

            // A company requests stats with null and a project with its uuid; the results arrive
            // in StatListener.showStat.
            statPresenter.loadStat(isCompany ? null : projectUuid);
            EventBus.getDefault().post(new OnLoadIndexProjectEvent(projectEntity));

            //项目名称改变
            EventBus.getDefault().post(new OnIndexProjectChangeEvent(projectName));
        }
    }


    private class StatListener implements IndexView {

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public void showStat(IndexStatEntity indexStatEntity) {
            // Null stats leave the current numbers on screen.
            if (indexStatEntity == null) {
                return;
            }

            // Type 1 hides the project block, labels the first tile for projects and shows
            // getProjectCount. Any other type labels it for today's attendance, shows
            // getTodayAttCount, and fills in company name and address. In both branches a null
            // count appears as 0.
            if (indexStatEntity.getType() == 1) {
                lyProjectMsg.setVisibility(View.GONE);
                tvTitleName.setText("项目");
                tvProjectNumber.setText((indexStatEntity.getProjectCount() == null ? 0
                        : indexStatEntity.getProjectCount()) + "");
            } else {
                lyProjectMsg.setVisibility(View.VISIBLE);
                tvTitleName.setText("今日出勤");
                tvProjectNumber.setText((indexStatEntity.getTodayAttCount() == null ? 0
                        : indexStatEntity.getTodayAttCount()) + "");
                tvUnitName.setText(indexStatEntity.getCompanyName());
                tvUnitAddress.setText(indexStatEntity.getProjectAddress());
            }

            // These three counts are filled the same way whatever the type.
            tvGroupNumber.setText("" + indexStatEntity.getGroupCount());
            tvRealNumber.setText("" + indexStatEntity.getRealNameCount());
            tvRealNoNumber.setText("" + indexStatEntity.getNotRealNameCount());

        }

        @Override
        public void showNumber(IndexNumberEntity indexNumberEntity) {

        }
    }


}
