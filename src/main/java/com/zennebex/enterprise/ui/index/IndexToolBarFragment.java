/*
 * Shows the selected project's name and a company or project icon in the home toolbar, and opens
 * the project picker when the name is tapped. It learns the selection only from
 * OnLoadIndexProjectEvent posts, keeps the uuid, and hands it to CheckProjectActivity on click. It
 * also answers OnProjectCheckIndexChangeEvent by posting its project name as
 * OnIndexProjectChangeEvent.
 */
package com.zennebex.enterprise.ui.index;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnIndexProjectChangeEvent;
import com.zennebex.enterprise.event.OnLoadIndexProjectEvent;
import com.zennebex.enterprise.event.OnProjectCheckIndexChangeEvent;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexToolBarFragment extends BaseFragment {


    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.img_project_type)
    ImageView imgProjectType;
    /**
     * Null until the first OnLoadIndexProjectEvent arrives, so a tap before then passes null to
     * the picker.
     */
    private String projectUuid;

    public static IndexToolBarFragment newInstance() {
        return new IndexToolBarFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscriber methods share one name; EventBus routes each event to the method whose
     * parameter type matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckIndexChangeEvent event) {
        EventBus.getDefault().post(new OnIndexProjectChangeEvent(event.getProjectName()));
    }

    @OnClick(R.id.tv_project_name)
    public void onViewClicked() {
        CheckProjectActivity.startForCompany(getActivity(), projectUuid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnLoadIndexProjectEvent event) {

        if (event == null) {
            return;
        }

        //项目实体类
        ProjectEntity projectEntity = event.getEntity();

        //项目名称
        String projectName = projectEntity.getProjectName();
        //项目ID
        projectUuid = projectEntity.getProjectUuid();
        //是否是"公司"
        boolean isCompany = projectEntity.isCompany();

        tvProjectName.setText(projectName);
        // The icon is applied as the view's background, company or project depending on isCompany.
        imgProjectType.setBackgroundResource(isCompany ? R.drawable.icon_company
                : R.drawable.icon_project);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toolbar;
    }


}
