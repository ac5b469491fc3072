/*
 * Shows the face photo just taken and, when the base class calls takePhoto, runs a two-step check
 * for the worker read from the ID card. takePhoto submits the card fields through
 * AuthInfoPresenter; its onFaceUploaded answer starts the face check through FaceVerifyPresenter;
 * a pass, or the user choosing to continue past the low-similarity dialog, opens
 * AuthenticationInfoActivity and finishes both this screen and TakePhotoActivity. Both presenters
 * are created on first use and reused.
 */
package com.zennebex.enterprise.ui.authentication.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.commlibrary.util.DialogUtils;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.ui.authentication.AuthenticationInfoActivity;
import com.zennebex.enterprise.ui.authentication.callback.AuthInfoContract;
import com.zennebex.enterprise.ui.authentication.callback.AuthInfoPresenter;
import com.zennebex.enterprise.ui.authentication.callback.AuthInfoView;
import com.zennebex.enterprise.ui.authentication.callback.FaceVerifyContract;
import com.zennebex.enterprise.ui.authentication.callback.FaceVerifyPresenter;
import com.zennebex.enterprise.ui.authentication.callback.FaceVerifyView;
import com.zennebex.enterprise.ui.base.BaseShowPhotoActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import java.io.File;

public class ShowPhotoActivity extends BaseShowPhotoActivity implements FaceVerifyView,AuthInfoView {

    /**
     * Set in initExtras from the intent; when the extra is missing it stays null, and initView and
     * takePhoto then do nothing.
     */
    private IdCardEventData cardData;
    private FaceVerifyContract faceVerifyPresenter;
    private AuthInfoContract authInfoPresenter;

    public static void start(Context context, IdCardEventData data) {
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        // Same key as TakePhotoActivity and initExtras; the data is read back with
        // getSerializableExtra.
        intent.putExtra("PARAM_ID_CARD_DATA", data);
        context.startActivity(intent);
    }

    @Override
    public void onVerifyPassed() {
        proceedToAuthInfo();
    }

    /**
     * TakePhotoActivity is closed through the activity manager as well, so neither photo screen
     * stays behind the next one.
     */
    private void proceedToAuthInfo() {
        AuthenticationInfoActivity.start(this, 3, cardData);
        getActivityManager().finishActivity(TakePhotoActivity.class);
        finish();
    }

    @Override
    public void showSimilarityWarning() {
        // The card holder's name opens the message; abandoning finishes both photo screens, while
        // continuing proceeds as if the check had passed.
        DialogUtils.showCancelableDialog(this, "温馨提示", cardData.getName() + "身份证与本人相似度过低，请确认是否本人进场；"
                + "\n新进场工人请做好实名登记工作,谢谢!", "放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivityManager().finishActivity(TakePhotoActivity.class);
                finish();
            }
        }, "继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                proceedToAuthInfo();
            }
        });
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // Without an intent, cardData stays null.
        if (getIntent() == null) return;
        cardData = (IdCardEventData) getIntent().getSerializableExtra("PARAM_ID_CARD_DATA");
    }

    @Override
    protected void initView() {
        super.initView();
        if (cardData != null)
            loadImage(cardData.getFacePath());
    }

    @Override
    protected void takePhoto() {
        if (cardData != null) {
            // Created once and reused, so repeated takePhoto calls share one presenter.
            if (authInfoPresenter == null) {
                authInfoPresenter = new AuthInfoPresenter(this, this);
            }
            // Logs only whether each side image is empty, not the images themselves.
            LogUtils.log("frontImg = "+StringUtils.isEmpty(cardData.getFrontImg())+
                    "  "+"reverseImg = "+StringUtils.isEmpty(cardData.getReverseImg()));
            // cardData's address and head image fill AuthInfoPresenter's expire and photo slots,
            // which it forwards positionally.
            authInfoPresenter.submitInfo(cardData.getReadType(), cardData.getIdCardNumber(),
                    cardData.getName(), cardData.getNation(),
                    cardData.getSex(), cardData.getPolice(),
                    cardData.getIndate(), cardData.getAddress(), cardData.getHeadImg(),
                    cardData.getFrontImg(), cardData.getReverseImg());
        }
    }

    private void startFaceVerify() {
        if (faceVerifyPresenter == null) faceVerifyPresenter = new FaceVerifyPresenter(this, this);
        // Reads the photo from cardData's face path; in the flow shown, this runs only after
        // takePhoto's null check has passed.
        String faceBase64 = ImageUtils.fileToBase64(new File(cardData.getFacePath()));
        faceVerifyPresenter.verifyFace(faceBase64, cardData.getIdCardNumber());
    }

    @Override
    public void onFaceUploaded(String filePath) {
        // The path handed in here is ignored; the face check starts from cardData's face path.
        startFaceVerify();
    }
}
