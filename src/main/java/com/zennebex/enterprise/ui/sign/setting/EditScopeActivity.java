/*
 * Loads one attendance scope record by the uuid passed in the intent, shows its site, distance and
 * group names, and pins the site on an AMap view that cannot be panned or zoomed by touch. The
 * ScopeProjectProxy presenter calls back showScopeProject with the loaded record and
 * showSignResult after a save. Tapping the adjust text or the group row opens AdjustSiteActivity
 * or ScopeGroupsActivity for a result. onActivityResult writes a returned site into the cached
 * scopeProject, or stores the chosen group uuids in groupUuids. The confirm button checks the
 * distance, uploads the edited values, posts OnScopeChangeEvent and closes. If location permission
 * is denied, the error layout is shown and confirm only closes the page.
 */
package com.zennebex.enterprise.ui.sign.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;
import com.zennebex.enterprise.event.OnScopeChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.sign.mvp.ScopeProjectProxy;
import com.zennebex.enterprise.ui.sign.mvp.ScopeProjectProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.ScopeProjectView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑人脸识别考勤范围的页面
 */
public class EditScopeActivity extends BaseToolbarActivity implements ScopeProjectView,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ly_location_err)
    LinearLayout lyLocationErr;
    @BindView(R.id.empty_view)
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

    // ================================================================================
    // Presenters
    // ================================================================================

    private ScopeProjectProxyApi scopeProjectProxy;

    // ================================================================================
    // Variables
    // ================================================================================
    private String scopeUuid = "";

    /**
     * Comma-separated group uuids from ScopeGroupsActivity. An empty value means no new selection,
     * so saveScope falls back to the record's own group uuids.
     */
    private String groupUuids = "";

    /**
     * Null until the presenter returns a record. updateMapMarker, saveScope and onViewClicked
     * return early while it is null.
     */
    private ScopeProjectEntity scopeProject;

    /**
     * Taken from mapView in initExtras. updateMapMarker does nothing while it is null.
     */
    private AMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scope_edit;
    }


    @Override
    protected String getTitleText() {
        return "设置考勤区域";
    }


    /**
     * The uuid travels as the "scope_uuid" extra that initExtras reads. The page is opened without
     * a result; the caller learns about a save through OnScopeChangeEvent.
     */
    public static void start(Context context, String scopeUuid) {
        Intent starter = new Intent(context, EditScopeActivity.class);
        starter.putExtra("scope_uuid", scopeUuid);
        context.startActivity(starter);
    }

    /**
     * 显示信息
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showScopeProject(ScopeProjectEntity scopeProject) {
        // A null record replaces the form with a retry error instead of keeping stale data.
        if (scopeProject == null) {
            showLoadError("信息为空，请重试");
            return;
        }
        this.scopeProject = scopeProject;
        emptyView.hide();

        txtSite.setText(StringUtils.nullToEmpty(this.scopeProject.getAttSite()));
        // The int distance is shown as decimal text, for example 200 becomes "200". saveScope
        // parses this same field back.
        txtScope.setText(Integer.toString(this.scopeProject.getAttDistance()));
        txtGroup.setText(StringUtils.nullToEmpty(this.scopeProject.getGroupNames()));

        updateMapMarker();
    }

    /**
     * Needs both the map and the record, so it is called after the record loads and again after a
     * site adjustment. Clearing first leaves exactly one marker on the map.
     */
    public void updateMapMarker() {
        if (mapView == null || map == null) {
            return;
        }
        if (scopeProject == null) {
            return;
        }
        LatLng latLng = new LatLng(scopeProject.getAttSiteLat(), scopeProject.getAttSiteLgt());

        // The zoom is set first. The later changeLatLng only recenters, so the view ends at zoom
        // 15 over the site.
        map.moveCamera(CameraUpdateFactory.zoomTo(15f));
        map.clear();
        map.addMarker(new MarkerOptions()
                .position(latLng)
                .title("地址：")
                .snippet(scopeProject.getAttSite()));
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 保存结果
     */
    @Override
    public void showSignResult(String signResult) {
        // The result string is not read. The event lets FaceScopeActivity's onScopeChangeEvent
        // reload its list before this page closes.
        showMessage("修改成功");
        EventBus.getDefault().post(new OnScopeChangeEvent());
        finish();
    }

    // ================================================================================
    // Methods
    // ================================================================================

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        if (getIntent() == null)
            return;
        // initData checks this value before any request is made.
        scopeUuid = getIntent().getStringExtra("scope_uuid");

        // The AMap MapView must receive onCreate with the saved state before getMap is used. The
        // lifecycle overrides below forward the remaining callbacks.
        mapView.onCreate(savedInstanceState);

        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        // With gestures off, the map only displays the marker. The location is changed through
        // AdjustSiteActivity instead.
        map.getUiSettings().setAllGesturesEnabled(false);
        map.setMyLocationEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a uuid there is nothing to load, so a message is shown and no request is sent.
        if (StringUtils.isEmpty(scopeUuid)) {
            emptyView.show("提示", "uuid为空，请返回重试");
            return;
        }

        // The presenter is created once and reused when the retry button in showLoadError calls
        // initData again.
        if (scopeProjectProxy == null) {
            scopeProjectProxy = new ScopeProjectProxy(this, this);
        }
        scopeProjectProxy.loadScopeProject(scopeUuid);
    }

    @Override
    protected void initView() {
        super.initView();

        if (getTopBar() != null)
            addTextButtonRes(R.string.str_confirm, this::onConfirmClick);

        // The cursor stays hidden until the distance field itself is tapped (see onViewClicked).
        txtScope.setCursorVisible(false);

        // Hidden at first. onPermissionsDenied shows it, and onConfirmClick reads its visibility.
        lyLocationErr.setVisibility(View.GONE);//缺省不显示
        // Asks only when a permission is missing. The outcome arrives through
        // onRequestPermissionsResult.
        requestLocationPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001: 调整地址返回, 2002: 选择考勤对象返回
        if (requestCode == 1001) {
            // Request 1001 with result 101 carries a site name and coordinates. The coordinates
            // default to 0 when absent, and only a non-empty site replaces the record's values.
            if (intent == null) {
                return;
            }
            if (resultCode == 101) {
                String site = intent.getStringExtra("param_site");
                double longitude = intent.getDoubleExtra("param_longitude", 0);
                double latitude = intent.getDoubleExtra("param_latitude", 0);
                if (!StringUtils.isEmpty(site)) {
                    scopeProject.setAttSite(site);
                    scopeProject.setAttSiteLgt(longitude);
                    scopeProject.setAttSiteLat(latitude);

                    txtSite.setText(StringUtils.nullToEmpty(scopeProject.getAttSite()));
                    updateMapMarker();
                }
            }
        } else if (requestCode == 2002) {
            // A missing intent or any result other than 202 clears groupUuids and restores the
            // record's original names. A save then keeps the record's own groups.
            if (intent == null) {
                groupUuids = "";
                txtGroup.setText(StringUtils.nullToEmpty(scopeProject.getGroupNames()));
                return;
            }
            if (resultCode == 202) {
                groupUuids = intent.getStringExtra("param_groups_uuid");
                String groupNames = intent.getStringExtra("param_groups_name");
                txtGroup.setText(StringUtils.nullToEmpty(groupNames));
            }else{
                groupUuids = "";
                txtGroup.setText(StringUtils.nullToEmpty(scopeProject.getGroupNames()));
            }
        }
    }

    private void requestLocationPermission() {
        String[] params = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE
        };
        // hasPermissions is true only when every listed permission is granted. Request code 0 is
        // passed back to the callbacks.
        if (!EasyPermissions.hasPermissions(this, params)) {
            EasyPermissions.requestPermissions(this, "考勤需要基于您的网络位置定位，请允许APP使用您的位置信息。", 0, params);
        }
    }

    private void onConfirmClick(View view) {
        // While the location error is visible, confirm closes the page without saving.
        if (lyLocationErr.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            saveScope();
        }
    }

    private void saveScope() {
        // Validation order: empty text shows a prompt; non-integer text such as "12.5" fails
        // parsing; a value below 100 such as 80 is refused. 100 and above pass.
        String scopeStr = txtScope.getText().toString();
        if (StringUtils.isEmpty(scopeStr)) {
            showMessage("请输入考勤范围");
            return;
        }

        int scope;
        try {
            scope = Integer.parseInt(scopeStr);
        } catch (NumberFormatException ex) {
            showMessage("请输入正确的考勤范围值");
            return;
        }
        if (scope < 100) {
            showMessage("请设置100米以上");
            return;
        }

        if (scopeProject == null) return;
        if (StringUtils.isEmpty(groupUuids)) {
            groupUuids = scopeProject.getGroupUuids();
        }

        // Every value is sent as a string, for example a longitude of 116.4 becomes "116.4". The
        // arguments are: project uuid, group uuids, site, distance, longitude, latitude, scope
        // uuid. Success returns through showSignResult.
        scopeProjectProxy.uploadSignInfo(scopeProject.getProjectUuid(),
                groupUuids,
                scopeProject.getAttSite(),
                String.valueOf(scope), Double.toString(scopeProject.getAttSiteLgt()),
                Double.toString(scopeProject.getAttSiteLat()),
                scopeProject.getUuid());
    }

    private void showLoadError(String description) {
        // The retry button puts the empty view back into its show(true) state and reruns initData
        // with the same uuid.
        emptyView.show(false, "请求失败", description, "刷新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyView.show(true);
                initData();
            }
        });
    }

    @OnClick({
            R.id.txt_adjust,
            R.id.txt_scope,
            R.id.lay_name
    })
    public void onViewClicked(View view) {
        // Only a tap on the distance field shows its cursor; the other two taps hide it. Both
        // navigation taps need the loaded record. AdjustSiteActivity receives the current site and
        // coordinates, and ScopeGroupsActivity reports back under request code 2002.
        switch (view.getId()) {
            case R.id.txt_adjust:
                txtScope.setCursorVisible(false);
                if (scopeProject == null) break;
                AdjustSiteActivity.start(this, scopeProject.getAttSite(), scopeProject.getAttSiteLgt(), scopeProject.getAttSiteLat());
                break;
            case R.id.txt_scope:
                txtScope.setCursorVisible(true);
                break;
            case R.id.lay_name:
                txtScope.setCursorVisible(false);
                if (scopeProject == null) break;
                ScopeGroupsActivity.start(this, scopeProject.getProjectUuid(), scopeProject.getUuid());
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Hiding the layout lets confirm save again.
        lyLocationErr.setVisibility(View.GONE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        lyLocationErr.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView so the map pauses, resumes, saves
        // and releases with the activity.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
