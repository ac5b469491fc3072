/*
 * Takes the face photo for attendance. start passes the sign data as a serializable extra and
 * initExtras reads it back. After the photo is saved, its path is written into that data and
 * FaceSignShowPhotoActivity opens with it.
 */
package com.zennebex.enterprise.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.event.FaceSignEventData;
import com.zennebex.enterprise.ui.base.BaseTakePhotoActivity;

/**
 * 人脸考勤 - 拍摄头像
 */
public class FaceSignCameraActivity extends BaseTakePhotoActivity {

    /**
     * Null when the activity was opened without the extra; onPhotoSaved then shows a toast instead
     * of continuing.
     */
    private FaceSignEventData faceSignData;

    /**
     * 开始人脸签到拍摄照片
     *
     * @param context       上下文
     * @param faceSignEvent 人脸识别项目数据
     */
    public static void start(Context context, FaceSignEventData faceSignEvent) {
        Intent intent = new Intent(context, FaceSignCameraActivity.class);
        intent.putExtra("PARAM_FACE_SIGN_DATA", faceSignEvent);
        context.startActivity(intent);
    }

    @Override
    public void onPhotoSaved(String photoPath) {
        // An empty path means saving failed, so the user is asked to shoot again.
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show(this, "人脸照片保存失败，请重新拍摄。");
        } else {
            if (faceSignData != null) {
                faceSignData.setFacePath(photoPath);
                FaceSignShowPhotoActivity.start(this, faceSignData);
            } else {
                ToastUtils.show(this, "项目数据获取失败，请返回");
            }
        }
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        if (getIntent() == null) {
            return;
        }
        faceSignData = (FaceSignEventData) getIntent().getSerializableExtra("PARAM_FACE_SIGN_DATA");
    }

}
