/*
 * Hosts the face-photo capture for a worker whose ID card data arrives in the intent, records the
 * saved photo's path on that data and opens ShowPhotoActivity with it. This screen stays open
 * until ShowPhotoActivity finishes it through the activity manager.
 */
package com.zennebex.enterprise.ui.authentication.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.ui.base.BaseTakePhotoActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;

public class TakePhotoActivity extends BaseTakePhotoActivity {

    public static void start(Context context, IdCardEventData data) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("PARAM_ID_CARD_DATA", data);
        context.startActivity(intent);
    }

    private IdCardEventData cardData;

    @Override
    public void onPhotoSaved(String photoPath) {
        LogUtils.log("photoPath = "+photoPath);
        // An empty path gets a toast and leaves the user on this screen to retake the photo.
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show(this, "人脸照片保存失败，请重新拍摄。");
            return;
        }

        // The face path travels with the card data in the next intent, where ShowPhotoActivity
        // reads it.
        cardData.setFacePath(photoPath);

        ShowPhotoActivity.start(this, cardData);
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        if (getIntent() == null) return;
        cardData = (IdCardEventData) getIntent().getSerializableExtra("PARAM_ID_CARD_DATA");
    }
}
