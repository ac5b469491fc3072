/*
 * Face attendance screen. It gets location permission and locates the device through
 * SignMapLocator. It then loads the sign code, which yields the project uuid, and after that the
 * project's sign-in and sign-out counts through SignInfoProxy. Tapping sign in or sign out packs
 * the address, coordinates and uuid into FaceSignEventData and opens FaceSignCameraActivity.
 * EventBus events switch the project or mark a successful sign, which makes the next onResume
 * reload the counts.
 */
package com.zennebex.enterprise.ui.sign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.SignInfoEntity;
import com.zennebex.enterprise.event.FaceSignEventData;
import com.zennebex.enterprise.event.OnFaceProjectChangeEvent;
import com.zennebex.enterprise.event.OnSignInSuccessEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.enterprise.ui.sign.mvp.SignInfoProxy;
import com.zennebex.enterprise.ui.sign.mvp.SignInfoProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.SignInfoView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 人脸打卡
 */
public class FaceSignInActivity extends BaseToolbarActivity
        implements EasyPermissions.PermissionCallbacks,
        LocationCallback,
        SignInfoView {

    @BindView(R.id.ly_location_err)
    LinearLayout lyLocationErr;
    @BindView(R.id.img_location_map)
    ImageView imgLocationMap;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    @BindView(R.id.txt_project_name)
    TextView txtProjectName;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.txt_sign_in_number)
    TextView txtSignInNumber;
    @BindView(R.id.txt_sign_out_number)
    TextView txtSignOutNumber;

    /**
     * Created once, on the first valid sign code, so repeated loads don't add a second button.
     */
    private Button recordButton;

    private SignMapLocator mapLocator;

    /**
     * All four start null. showSignCode or a project change event sets projectUuid;
     * onAddressResolved sets the other three.
     */
    private String projectUuid, address, latitude, longitude;
    private int signInCount = 0, departureCount = 0;

    private SignInfoProxyApi signPresenter;

    /**
     * Set by a sign-in success event and cleared by showSignInfo, so onResume reloads the counts
     * once after each sign.
     */
    private boolean signedIn = false;

    /**
     * Returns true only if all five permissions are held. Otherwise it requests them with request
     * code 0 and returns false, and the map is configured later in onPermissionsGranted.
     */
    private boolean checkLocationPermission() {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE
        };

        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "考勤需要基于您的网络位置定位，请允许APP使用您的位置信息。", 0, perms);
            return false;
        }

        return true;
    }

    @Override
    protected String getTitleText() {
        return "人脸考勤";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_sign_in;
    }

    private void onRecordClicked(View view) {
        SignRecordActivity.start(context, projectUuid);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FaceSignInActivity.class));
    }

    /**
     * Shows the loading state unless it is already showing, then asks for the sign code; the
     * answer arrives in showSignCode.
     */
    public void loadSignInInfo() {
        if (!emptyView.isLoading()) {
            emptyView.setLoadingShowing(true);
        }
        signPresenter.loadSignCode();
    }

    /**
     * Same loading handling, then loads the counts for projectUuid; the answer arrives in
     * showSignInfo.
     */
    public void loadSignInfoByProject() {
        if (!emptyView.isLoading()) {
            emptyView.setLoadingShowing(true);
        }
        signPresenter.loadSignInfo(projectUuid);
    }

    /**
     * Called after each project change, right after the counts are requested.
     */
    public void loadProjectHistory() {
        signPresenter.submitSign(projectUuid);
    }

    @Override
    public void showSignInfo(SignInfoEntity signInfo) {
        // Cleared whether or not the load worked, so a later resume does not reload again.
        signedIn = false;
        // A null result shows an error with a retry that reloads only the project counts, not the
        // sign code.
        if (null == signInfo) {
            emptyView.show(false, "请求数据失败", "请求人脸考勤项目详细信息失败", "重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.setLoadingShowing(true);
                    loadSignInfoByProject();
                }
            });
            return;
        } else {
            emptyView.hide();
        }
        // The date shown is the device's current date, not one taken from signInfo.
        String date = DateUtils.formatNow("yyyy年MM月dd日");
        txtTime.setText(date);
        txtCompanyName.setText(StringUtils.nullToEmpty(signInfo.getConstruction()));
        txtProjectName.setText(StringUtils.nullToEmpty(signInfo.getProjectName()));
        signInCount = signInfo.getInCount();
        departureCount = signInfo.getDepartureCount();
        txtSignInNumber.setText(signInCount + "");
        txtSignOutNumber.setText(departureCount + "");
    }

    @Override
    public void onAddressResolved(String address, double latitude, double longitude) {
        LogUtils.log("location address = " + address);
        this.address = address;
        this.latitude = Double.toString(latitude);
        this.longitude = Double.toString(longitude);
        // An empty address shows the location error and stops the flow. A non-empty one starts the
        // sign code load, so data loading waits for location.
        if (StringUtils.isEmpty(this.address)) {
            lyLocationErr.setVisibility(View.VISIBLE);
        } else {
            lyLocationErr.setVisibility(View.GONE);
            txtAddress.setText(this.address);
            loadSignInInfo();
        }
    }

    @Override
    public void onLocationError(String message) {
        lyLocationErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Besides the base handling, the message is also shown in the empty view under a fixed
        // title.
        super.showMessage(message);
        emptyView.show("请求失败", message);
    }

    @Override
    public void onSignSubmitted() {

    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        // mapLocator wraps the bound mapView and gets onCreate with the saved state. Resume,
        // pause, save and destroy are forwarded to it as well.
        mapLocator = new SignMapLocator(this, mapView, this);
        super.initExtras(savedInstanceState);
        mapLocator.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Every load in this class goes through this presenter.
        signPresenter = new SignInfoProxy(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The location error starts hidden. Only a failed locate, an empty address or a denied
        // permission shows it.
        lyLocationErr.setVisibility(View.GONE);

        if (checkLocationPermission()) {
            mapLocator.configureMap();
        }

        ImageLoader.load(this, R.drawable.icon_img_location_map, imgLocationMap);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapLocator.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceProjectChangeEvnet(OnFaceProjectChangeEvent faceProjectChangeEvent) {
        if (faceProjectChangeEvent == null) {
            return;
        }

        projectUuid = faceProjectChangeEvent.getProjectUuid();
        loadSignInfoByProject();
        loadProjectHistory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapLocator.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        lyLocationErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        lyLocationErr.setVisibility(View.GONE);
        // Granting the permissions configures the map, the same step initView takes when they are
        // already held.
        mapLocator.configureMap();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapLocator.onResume();
        // Reloads after a sign so the counts include it; showSignInfo then clears the flag.
        if (signedIn) {
            loadSignInfoByProject();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapLocator.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInSuccess(OnSignInSuccessEvent signInSuccessEvent) {
        signedIn = true;
    }

    /**
     * ButterKnife's binding class routes clicks on these three ids here.
     */
    @OnClick({
            R.id.txt_switch,
            R.id.ly_record_sign_in,
            R.id.ly_record_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_record_sign_in:
                // Sign in and sign out differ only in the boolean flag, which is true for sign in.
                FaceSignCameraActivity.start(this, new FaceSignEventData(projectUuid, address, true, latitude, longitude));
                break;
            case R.id.ly_record_sign_out:
                FaceSignCameraActivity.start(this, new FaceSignEventData(projectUuid, address, false, latitude, longitude));
                break;
            case R.id.txt_switch:
                SignProjectListActivity.start(this, projectUuid);
                break;
        }
    }

    @Override
    public void showSignCode(String projectUuid) {
        // An empty uuid shows an error whose retry asks for the sign code again.
        if (StringUtils.isEmpty(projectUuid)) {
            emptyView.show(false, "请求数据失败", "获取历史打卡项目信息失败", "重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyView.setLoadingShowing(true);
                    loadSignInInfo();
                }
            });
            return;
        }
        this.projectUuid = projectUuid;

        // When getTopBar returns null, no record button is added, and a later valid sign code
        // tries again.
        if (getTopBar() != null && recordButton == null) {
            recordButton = addTextButton("打卡记录", v -> onRecordClicked(v));
        }

        loadSignInfoByProject();
    }

}
