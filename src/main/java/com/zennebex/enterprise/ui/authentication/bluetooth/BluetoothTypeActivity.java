/*
 * Hosts the ID-card reader verification flow. It takes an optional WorkDetailEntity from the
 * launching intent, asks for fine location permission, and puts BluetoothPairingFragment in the
 * container with that entity. The entity travels under ReadCardActivity's PARAM_WORK_ENTITY key,
 * so both screens read the same extra. Permission results are forwarded to EasyPermissions, which
 * calls back into onPermissionsGranted or onPermissionsDenied. ReadCardActivity closes this screen
 * through the activity manager once its flow completes.
 */
package com.zennebex.enterprise.ui.authentication.bluetooth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BluetoothTypeActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_type;
    }

    @Override
    protected String getTitleText() {
        return "身份证读卡器验证";
    }

    private WorkDetailEntity workEntity;

    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothTypeActivity.class);
        context.startActivity(intent);
    }

    public static void startWithEntity(Context context, WorkDetailEntity entity) {
        Intent intent = new Intent(context, BluetoothTypeActivity.class);
        intent.putExtra(ReadCardActivity.PARAM_WORK_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);

        if (getIntent() == null) {
            return;
        }
        // This is null when the screen is started through start(), because that intent carries no
        // entity.
        workEntity = (WorkDetailEntity) getIntent().getSerializableExtra(ReadCardActivity.PARAM_WORK_ENTITY);
    }

    @Override
    protected void initView() {
        super.initView();
        // The permission request does not wait for an answer, so the fragment is shown right away
        // whatever the user chooses.
        requestLocationPermission();
        showTypeFragment();
    }

    private void requestLocationPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //没有权限申请
            EasyPermissions.requestPermissions(BluetoothTypeActivity.this, "扫描蓝牙读卡设备需要使用定位权限，请您授权", 200, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void showTypeFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.id_container,
                        BluetoothPairingFragment.newInstance(workEntity))
                .commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the EasyPermissions callbacks below never fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog, since the system prompt can no
        // longer be shown then. An ordinary denial is left alone.
        if (EasyPermissions.somePermissionPermanentlyDenied(BluetoothTypeActivity.this, perms)) {
            new AppSettingsDialog.Builder(BluetoothTypeActivity.this).build().show();
        }
    }

}
