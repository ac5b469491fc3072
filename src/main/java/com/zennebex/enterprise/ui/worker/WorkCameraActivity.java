/*
 * Takes a face photo for one in/out record and passes the saved image to WorkTakeShowActivity.
 * start puts the record id into the intent, and initExtras reads it back. The photo-saving base
 * class then calls onPhotoSaved with the file path.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.ui.base.BaseTakePhotoActivity;

public class WorkCameraActivity extends BaseTakePhotoActivity {

    private static final String PARAM_INOUT_UUID = "PARAM_INOUTUUID";
    private String inOutUuid;

    public static void start(Context context, String inOutUuid) {
        Intent intent = new Intent(context, WorkCameraActivity.class);
        intent.putExtra(PARAM_INOUT_UUID, inOutUuid);
        context.startActivity(intent);
    }

    @Override
    public void onPhotoSaved(String savePath) {
        // A null or empty path means the save failed, so the user stays on the camera with a
        // message asking them to retake the photo.
        if (StringUtils.isEmpty(savePath)) {
            ToastUtils.show(this, "人脸照片保存失败，请重新拍摄。");
            return;
        }
        WorkTakeShowActivity.start(this, inOutUuid, savePath);
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);

        if (getIntent() == null) {
            return;
        }
        // If the extra is absent, inOutUuid stays null and is passed to the next screen as null.
        inOutUuid = getIntent().getStringExtra(PARAM_INOUT_UUID);
    }

}
