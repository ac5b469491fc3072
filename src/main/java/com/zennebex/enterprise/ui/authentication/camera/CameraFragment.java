/*
 * Shows a live camera preview and turns a shutter tap into a saved JPEG whose path goes to a
 * PhotoCallback. A tap runs startCapture, then the listener's onPictureTaken, then processPhoto,
 * which decodes the data to a bitmap of at most 700x700, then savePhoto, which writes it to the
 * image directory. The capturing flag, disabled shutter and visible progress bar are set together
 * on a tap and reset together when the picture is handled or the fragment pauses. The camera opens
 * in onResume, closes in onPause and is destroyed in onDestroy.
 */
package com.zennebex.enterprise.ui.authentication.camera;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.AppDirectories;
import com.zennebex.commlibrary.util.DateUtils;
import com.zennebex.commlibrary.util.FileUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.lang.ref.WeakReference;

public class CameraFragment extends BaseFragment {

    /**
     * The arguments bundle is empty; the callback comes through setPhotoCallback instead.
     */
    public static CameraFragment newInstance() {
        Bundle args = new Bundle();
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read once, when the class is initialized.
     */
    private static final String savePath = AppDirectories.imageDir;

    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_take)
    ImageView imgTake;
    @BindView(R.id.prb_loading)
    ProgressBar prbLoading;

    private PhotoCallback photoCallback;
    /**
     * True from the shutter tap until the picture is handled or the fragment pauses; it blocks a
     * second takePicture while one is pending.
     */
    private boolean capturing;

    private void processPhoto(final byte[] data) {
        // Cleared first, so every exit path below, failures included, leaves the fragment ready
        // for another tap.
        capturing = false;

        WeakReference<byte[]> bytesReference = new WeakReference<>(data);
        byte[] bytes = bytesReference.get();

        // No callback follows on this path, so the shutter and progress bar are restored here and
        // an error toast is shown.
        if (bytes == null) {
            imgTake.setEnabled(true);
            prbLoading.setVisibility(View.GONE);
            ToastUtils.show(getActivity(), "图片数据为空");
            return;
        }

        // Timestamp to the second, 14 digits plus .jpeg; two captures in the same second get the
        // same name.
        final String fileName = DateUtils.formatNow("yyyyMMddHHmmss") + ".jpeg";

        // Decode the captured JPEG into a bitmap of at most 700x700
        CameraUtils.decodeBitmap(bytes, 700, 700, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // A failed decode is handled like empty data.
                if (bitmap == null) {
                    imgTake.setEnabled(true);
                    prbLoading.setVisibility(View.GONE);
                    ToastUtils.show(getActivity(), "图片数据为空");
                    return;
                }
                savePhoto(fileName, bitmap);
            }
        });
    }

    /**
     * Called from the decode callback; an empty path from FileUtils.saveBitmap is treated as a
     * failed save.
     */
    private void savePhoto(String fileName, Bitmap bitmap) {
        String savedPath = FileUtils.saveBitmap(savePath, fileName, bitmap);

        // Restored before the outcome is checked, so success and failure both re-enable the
        // shutter.
        imgTake.setEnabled(true);
        prbLoading.setVisibility(View.GONE);

        if (StringUtils.isEmpty(savedPath)) {
            ToastUtils.show(getActivity(), "图片保存失败");
            return;
        }

        // Without a callback the file is still written, but its path reaches no one.
        if (photoCallback == null) return;
        photoCallback.onPhotoSaved(savedPath);
    }

    /**
     * Must be set before a picture finishes saving, or that picture's path is not reported.
     */
    public void setPhotoCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released only here; onPause just closes it, so it can reopen in onResume.
        if (camera != null) camera.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) camera.close();
        // A capture cut off by closing the camera never delivers its picture, so the shutter is
        // released here.
        if (capturing) {
            capturing = false;
            imgTake.setEnabled(true);
            prbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) camera.open();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);

        // Hidden until the first tap.
        prbLoading.setVisibility(View.GONE);

        // Each delivered picture goes through processPhoto.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                processPhoto(result.getData());
            }
        });
    }

    private void startCapture() {
        // Ignores taps while a capture is pending or when the camera view is not bound.
        if (capturing || camera == null) return;
        capturing = true;
        imgTake.setEnabled(false);
        prbLoading.setVisibility(View.VISIBLE);
        camera.takePicture();
    }

    @OnClick({R.id.img_back, R.id.img_take, R.id.img_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // getActivity() is null once the fragment is detached.
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.img_take:
                startCapture();
                break;
            case R.id.img_switch:
                // Switches between the front and back cameras.
                if (camera != null) camera.toggleFacing();
                break;
        }
    }

    /**
     * Receives the path returned by FileUtils.saveBitmap, only when that path is non-empty.
     */
    public interface PhotoCallback {
        void onPhotoSaved(String photoPath);
    }
}
