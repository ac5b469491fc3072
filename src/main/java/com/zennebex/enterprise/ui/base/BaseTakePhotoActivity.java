/*
 * Opens a camera screen once camera and storage permissions are held. initView either adds the
 * CameraFragment at once or requests the permissions; the grant callback adds it later. That
 * callback only fires because onRequestPermissionsResult forwards results to EasyPermissions. The
 * activity receives the fragment's photo callback, which subclasses implement.
 */
package com.zennebex.enterprise.ui.base;

import android.Manifest;

import com.zennebex.commlibrary.AppDirectories;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.ui.authentication.camera.CameraFragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseTakePhotoActivity extends BaseActivity
        implements CameraFragment.PhotoCallback, EasyPermissions.PermissionCallbacks {

    @Override
    protected int getLayoutId() {
        return 2131492940;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarColor(getResources().getColor(2131099691));

        // When permissions are missing, the camera is opened later from onPermissionsGranted
        // instead.
        if (checkCameraPermissions()) {
            openCamera();
        }
    }


    private boolean checkCameraPermissions() {
        //判断是否已经赋予权限
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            //第二个参数是被拒绝后再次申请该权限的解释
            //第三个参数是请求码
            //第四个参数是要申请的权限
            EasyPermissions.requestPermissions(this,
                    "拍照需要使用相机和储存照片，请授权。", 0, perms);
            return false;
        }
    }

    private void openCamera() {
        // The app directories are created before the camera fragment is added and started.
        AppDirectories.createDirectories();
        CameraFragment cameraFragment = CameraFragment.newInstance();
        cameraFragment.setPhotoCallback(this);
        getSupportFragmentManager()
                .beginTransaction()
                .add(2131296550, cameraFragment)
                .commit();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Request code 0 matches the request made in checkCameraPermissions, and all three
        // requested permissions must be in the granted list, so a partial grant opens nothing.
        if (requestCode==0 && list.size()==3){
            ToastUtils.show(this,"已授权");
            openCamera();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
