/*
 * Lets the user choose how to capture an identity card, either a Bluetooth reader or a camera
 * scan, under the currently selected cloud project. initView reads the project from the login
 * cache and, if there is none or its name is empty, asks ProjectCheckPresenter to check the cloud
 * project. The presenter reports through this activity as a ProjectCheckView, and showProject
 * fills the label. Tapping the label opens project selection, and the change event refreshes the
 * label from the cache.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ProjectEntity;
import com.zennebex.enterprise.event.OnProjectCheckChangeEvent;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.ui.authentication.bluetooth.BluetoothTypeActivity;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.enterprise.ui.project.CheckProjectActivity;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckActions;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckPresenter;
import com.zennebex.enterprise.ui.project.check2.ProjectCheckView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticationOptionActivity extends BaseActivity implements ProjectCheckView{


    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    private ProjectCheckActions projectCheckPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, AuthenticationOptionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_option;
    }

    @Override
    public void showProject(ProjectEntity project) {
        // A null project leaves the label unchanged.
        if (project == null) return;
        tvProjectName.setText(project.getProjectName());
    }

    @Override
    protected void initView() {
        super.initView();

        // The catch covers a missing login user in the cache chain: the stack trace is printed and
        // the label keeps its layout text.
        try {
            ProjectEntity project = LoginCache.getLoginUser().getCloudProject();
            //没有项目或项目名为空时，先选择项目
            if(project==null|| StringUtils.isEmpty(project.getProjectName())){
                checkProject();
                return;
            }
            tvProjectName.setText(project.getProjectName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each of the four ids opens its own screen or finishes the activity.
     */
    @OnClick({R.id.bluetooth_view, R.id.scan_view, R.id.back_view, R.id.tv_project_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bluetooth_view:
                //蓝牙读卡器
                BluetoothTypeActivity.start(this);
                break;
            case R.id.scan_view:
                //扫描身份证
                startActivity(new Intent(getStatusBarActivity(), ScanIdCardActivity.class));
                break;
            case R.id.back_view:
                //返回
                finish();
                break;
            case R.id.tv_project_name:
                CheckProjectActivity.startForProject(getStatusBarActivity(),false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectCheckChangeEvent(OnProjectCheckChangeEvent event) {
        ProjectEntity project = LoginCache.getLoginUser().getCloudProject();
        tvProjectName.setText(project.getProjectName());
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_e6272d);
    }

    /**
     * 请求接口，选择项目
     */
    public void checkProject() {
        // The presenter is created on first use and reused for later checks.
        if(projectCheckPresenter == null) projectCheckPresenter = new ProjectCheckPresenter(this, this);
        projectCheckPresenter.checkCloudProject();
    }
}
