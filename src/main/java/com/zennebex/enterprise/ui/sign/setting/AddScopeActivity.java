/*
 * Lets the user set an attendance area for a project by locating the device on a map, entering a
 * radius and choosing a target group, then uploading them. The project id comes in as an intent
 * extra from start. SignMapLocator reports the resolved site and coordinates through
 * onAddressResolved or onLocationError. AdjustSiteActivity (request 1001) can replace the site and
 * the group picker (handled as request 2002) can set the group, both through onActivityResult.
 * siteName, longitude, latitude and groupUuid are the shared state that submitScope checks before
 * passing them to ScopeProjectProxy, whose showSignResult callback posts OnScopeChangeEvent and
 * closes the screen.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.event.OnScopeChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.sign.LocationCallback;
import com.zennebex.enterprise.ui.sign.SignMapLocator;
import com.zennebex.enterprise.ui.sign.mvp.ScopeProjectProxy;
import com.zennebex.enterprise.ui.sign.mvp.ScopeProjectProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.ScopeProjectView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AddScopeActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks, LocationCallback,
        ScopeProjectView {

    @BindView(R.id.ly_location_err)
    LinearLayout lyLocationErr;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.txt_site)
    TextView txtSite;
    @BindView(R.id.txt_scope)
    EditText txtScope;
    @BindView(R.id.txt_group)
    TextView txtGroup;
    @BindView(R.id.txt_adjust)
    TextView txtAdjust;
    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * These start as empty strings so the StringUtils.isEmpty checks in submitScope and
     * onViewClicked reject them until the intent extra, the locator or a picker fills them in.
     */
    private String projectId = "";
    private String groupUuid = "";
    private String siteName = "";
    /**
     * These stay 0.00 until onAddressResolved or an adjusted site sets them; submitScope sends
     * them through Double.toString, so 0.00 goes out as "0.0".
     */
    private double longitude = 0.00;
    private double latitude = 0.00;

    /**
     * Created in initExtras with mapView and this activity as its LocationCallback, and forwarded
     * onCreate, onResume, onPause, onSaveInstanceState and onDestroy. initView calls configureMap
     * on it, so initExtras must run first.
     */
    private SignMapLocator locationPresenter;
    /**
     * Created lazily on the first submit that passes every check, then reused for later submits.
     */
    private ScopeProjectProxyApi scopeSubmitter;

    /**
     * Starts the screen without requesting a result; the project id goes under "param_project_id"
     * and initExtras reads it back.
     */
    public static void start(final Context context, final String projectId) {
        final Intent dataForm = new Intent(context, AddScopeActivity.class);
        dataForm.putExtra("param_project_id", projectId);
        context.startActivity(dataForm);
    }

    /**
     * Returns true only when every listed permission is already held. Otherwise it requests all of
     * them with request code 0 and returns false, and the outcome arrives later in
     * onPermissionsGranted or onPermissionsDenied through onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        String[] params = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE
        };

        if (!EasyPermissions.hasPermissions(AddScopeActivity.this, params)) {
            EasyPermissions.requestPermissions(AddScopeActivity.this,
                    "考勤需要基于您的网络位置定位，请允许APP使用您的位置信息。",
                    0, params);
            return false;
        }
        return true;
    }

    /**
     * Handles the toolbar confirm button: while the location-error panel is visible there is no
     * site to submit, so it just closes the screen.
     */
    private void onNavigationClick(View v) {
        if (lyLocationErr.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            submitScope();
        }
    }

    /**
     * Checks run in a fixed order (resolved site, non-empty radius, radius range, project id,
     * group), and the first failure shows a message and stops without uploading.
     */
    private void submitScope() {
        if (lyLocationErr.getVisibility() == View.VISIBLE || StringUtils.isEmpty(siteName)) {
            showMessage("无法获取位置信息");
            return;
        }
        final String scopeStr = txtScope.getText().toString();
        if (StringUtils.isEmpty(scopeStr)) {
            showMessage("请输入考勤范围");
            return;
        }
        final int scopeInt = Integer.parseInt(scopeStr);
        // Both bounds are inclusive: 100 and 5000 pass, while 99 or 5001 are rejected.
        if (scopeInt > 5000 || scopeInt < 100) {
            showMessage("请输入100-5000之间的整数");
            return;
        }
        if (StringUtils.isEmpty(projectId)) {
            showMessage("项目uuid为空，请重试");
            return;
        }
        if (StringUtils.isEmpty(groupUuid)) {
            showMessage("请选择考勤对象");
            return;
        }
        if (scopeSubmitter == null) {
            scopeSubmitter = new ScopeProjectProxy(this, this);
        }
        // The raw text scopeStr is sent, not the parsed int, and the coordinates are sent as
        // strings. For example, a longitude of 120.5 is sent as "120.5". The last argument is
        // passed as null.
        scopeSubmitter.uploadSignInfo(projectId, groupUuid, siteName, scopeStr, Double.toString(longitude), Double.toString(latitude), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_scope;
    }

    @Override
    protected String getTitleText() {
        return "设置考勤区域";
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // The locator is built here so it gets onCreate with the saved state before initView
        // configures the map.
        locationPresenter = new SignMapLocator(this, mapView, this);
        locationPresenter.onCreate(savedInstanceState);
        if (getIntent() == null) {
            return;
        }

        projectId = getIntent().getStringExtra("param_project_id");
    }

    @Override
    protected void initView() {
        super.initView();
        if (getTopBar() != null) {
            addTextButtonRes(R.string.btn_confirm, this::onNavigationClick);
        }
        emptyView.hide();
        // The cursor stays hidden until the radius field itself is tapped; tapping the other
        // controls in onViewClicked hides it again.
        txtScope.setCursorVisible(false);

        // The error panel starts hidden. The map is configured here only if the permissions are
        // already held; otherwise onPermissionsGranted configures it after the user grants them.
        lyLocationErr.setVisibility(View.GONE);
        if (checkLocationPermission()) {
            locationPresenter.configureMap();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that AdjustSiteActivity.start uses.
        if (requestCode == 1001) {
            //地址选择
            if (data == null) {
                return;
            }

            // Only SITE_SELECT_CODE, which AdjustSiteActivity sets on confirm, replaces the site.
            // Any other result keeps the previous site and coordinates, and missing coordinate
            // extras fall back to 0.00.
            if (resultCode == AdjustSiteActivity.SITE_SELECT_CODE) {
                //调整选择
                siteName = data.getStringExtra("param_site");
                longitude = data.getDoubleExtra("param_longitude", 0.00);
                latitude = data.getDoubleExtra("param_latitude", 0.00);
                txtSite.setText(StringUtils.nullToEmpty(siteName));
                locationPresenter.showLocation(siteName, longitude, latitude);
            }
        } else if (requestCode == 2002) {
            //选择考勤对象
            if (data == null) {
                // A null result, or any result code other than 202, clears the chosen group, so
                // backing out of the picker drops an earlier choice and submitScope asks for a
                // group again.
                groupUuid = "";
                txtGroup.setText("");
                return;
            }

            if (resultCode == 202) {
                groupUuid = data.getStringExtra("param_groups_uuid");
                final String groupName = data.getStringExtra("param_groups_name");
                txtGroup.setText(StringUtils.nullToEmpty(groupName));
            } else {
                groupUuid = "";
                txtGroup.setText("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationPresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationPresenter.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Showing the panel makes the confirm button close the screen and makes submitScope refuse
        // to upload.
        lyLocationErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        lyLocationErr.setVisibility(View.GONE);
        locationPresenter.configureMap();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationPresenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        locationPresenter.onSaveInstanceState(outState);
    }

    @OnClick({R.id.txt_adjust, R.id.txt_scope, R.id.ly_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_adjust:
                txtScope.setCursorVisible(false);
                // The adjust screen needs the current site and coordinates to start from, so
                // nothing opens until a site has been resolved.
                if (StringUtils.isEmpty(siteName)) {
                    return;
                }
                AdjustSiteActivity.start(this, siteName, longitude, latitude);
                break;

            case R.id.txt_scope:
                txtScope.setCursorVisible(true);
                break;

            case R.id.ly_group:
                txtScope.setCursorVisible(false);
                if (StringUtils.isEmpty(projectId)) {
                    showMessage("项目uuid为空");
                    return;
                }
                ScopeGroupsActivity.start(this, projectId, null);
                break;
        }
    }

    @Override
    public void showScopeProject(ScopeProjectEntity project) {

    }

    @Override
    public void showSignResult(String errCode) {
        showMessage("添加成功");
        EventBus.getDefault().post(new OnScopeChangeEvent());
        finish();
    }

    @Override
    public void onAddressResolved(String site, double longitude, double latitude) {
        lyLocationErr.setVisibility(View.GONE);
        // An empty site is handled like a location failure: the error panel shows and the previous
        // site and coordinates are kept.
        if (StringUtils.isEmpty(site)) {
            lyLocationErr.setVisibility(View.VISIBLE);
            return;
        }
        lyLocationErr.setVisibility(View.GONE);

        siteName = site;
        this.longitude = longitude;
        this.latitude = latitude;
        txtSite.setText(siteName);
    }

    @Override
    public void onLocationError(String message) {
        lyLocationErr.setVisibility(View.VISIBLE);
    }
}
