/*
 * Uploads a freshly taken photo as a worker's new face image and closes the capture flow on
 * success. The launcher passes the worker's inOutUuid and the local image path, and initView
 * previews the file. takePhoto Base64-encodes the file and sends it through WorkFacePresenter. On
 * success, showWorkFace broadcasts OnWorkerChangeEvent with the path and finishes both the camera
 * screen and this one.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.data.entity.WorkFaceEntity;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.base.BaseShowPhotoActivity;
import com.zennebex.enterprise.ui.worker.info.WorkFacePresenter;
import com.zennebex.enterprise.ui.worker.info.WorkFacePresenterImpl;
import com.zennebex.enterprise.ui.worker.info.WorkFaceView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WorkTakeShowActivity extends BaseShowPhotoActivity implements WorkFaceView {

    private WorkFacePresenter presenter;

    private String inOutUuid;
    private String imagePath;

    public static void start(Context context, String inOutUuid, String imagePath) {
        Intent i = new Intent(context, WorkTakeShowActivity.class);
        i.putExtra("PARAM_INOUTUUID", inOutUuid);
        i.putExtra("PARAM_IMAGE_PATH", imagePath);
        context.startActivity(i);
    }


    @Override
    protected void takePhoto() {
        if (presenter == null) {
            // Created on the first submit and reused if the user retries after a failed attempt.
            presenter = new WorkFacePresenterImpl(WorkTakeShowActivity.this, WorkTakeShowActivity.this);
        }

        // Any failure while reading, encoding or submitting ends in the same toast asking the user
        // to go back and shoot again. This includes a null imagePath, since new File(null) throws.
        try {
            String img64 = ImageUtils.fileToBase64(new File(imagePath));
            presenter.fetchWorkFace(inOutUuid, img64);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "图片转码失败，请返回重新拍摄");
        }
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        if (getIntent() == null) {
            return;
        }
        inOutUuid = getIntent().getStringExtra("PARAM_INOUTUUID");
        imagePath = getIntent().getStringExtra("PARAM_IMAGE_PATH");
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a path there is nothing to preview, so the photo area stays empty.
        if (StringUtils.isBlank(imagePath)) {
            return;
        }


        loadImage(imagePath);

    }

    @Override
    public void showWorkFace(WorkFaceEntity workFaceEntity) {
        ToastUtils.show(this, "头像更新成功");
        // The event carries the new image path so listeners can show the updated face.
        EventBus.getDefault().post(new OnWorkerChangeEvent(imagePath));
        // Closes the camera screen as well, so finishing this one does not return the user to it.
        getActivityManager().finishActivity(WorkCameraActivity.class);
        finish();
    }
}
