/*
 * Shows a captured face photo and submits it as a sign record. The FaceSignEventData passed to
 * start is read back in initExtras, and initView uses its path to load the photo. The takePhoto
 * override reads that photo file, encodes it to Base64 and sends it, with the in-work flag,
 * address, coordinates and project uuid, through a lazily created SignSubmitProxy. The result
 * comes back in onSubmitSuccess or onSubmitError, which both show an overlay and post a delayed
 * message to resultHandler. When that message fires it closes FaceSignCameraActivity and this
 * screen; tapping the overlay or destroying the activity removes the pending message.
 */
package com.zennebex.enterprise.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.ToastUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.event.FaceSignEventData;
import com.zennebex.enterprise.event.OnSignInSuccessEvent;
import com.zennebex.enterprise.ui.base.BaseShowPhotoActivity;
import com.zennebex.enterprise.ui.sign.mvp.SignSubmitProxy;
import com.zennebex.enterprise.ui.sign.mvp.SignSubmitProxyApi;
import com.zennebex.enterprise.ui.sign.mvp.SignSubmitView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class FaceSignShowPhotoActivity
        extends BaseShowPhotoActivity
        implements SignSubmitView {
    @BindView(R.id.ly_bottom)
    LinearLayout ly_bottom;
    @BindView(R.id.rl_result)
    RelativeLayout rl_result;
    @BindView(R.id.img_resultbg)
    ImageView imgResultBg;
    @BindView(R.id.txt_result)
    TextView txtResult;

    /**
     * Intent extra key written by start and read by initExtras.
     */
    private static final String PARAM_FACE_SIGN_DATA = "PARAM_FACE_SIGN_DATA";

    /**
     * Created on the first takePhoto and reused on later attempts, so a retry after a failure goes
     * through the same proxy.
     */
    private SignSubmitProxyApi presenter;

    /**
     * The literal 1001 used by sendEmptyMessageDelayed and removeMessages below has the same
     * value, so those calls target this message.
     */
    private static final int MSG_WATI_TO_FACE_TYPE = 1001;

    /**
     * Stays null when the intent carries no extra: takePhoto then stops with a toast, and initView
     * loads no image.
     */
    private FaceSignEventData faceSignData;

    // Closes the camera screen and this screen once the result has been shown
    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WATI_TO_FACE_TYPE){
                getActivityManager().finishActivity(
                        FaceSignCameraActivity.class);
                finish();
            }
        }
    };

    /**
     * The data travels as a Serializable extra, matching the getSerializableExtra read in
     * initExtras.
     */
    public static void start(Context context, FaceSignEventData faceSignEventData){
        Intent intent = new Intent(context, FaceSignShowPhotoActivity.class);
        intent.putExtra(PARAM_FACE_SIGN_DATA, faceSignEventData);
        context.startActivity(intent);
    }

    @Override
    protected void takePhoto() {
        // The bar is hidden before the checks below; only the catch branch makes it visible again.
        ly_bottom.setVisibility(View.INVISIBLE);
        if(faceSignData == null){
            ToastUtils.show(this, "项目数据获取失败，请返回");
            return;
        }
        if(presenter == null){
            presenter = new SignSubmitProxy(this, this);
        }

        // A failure reading or encoding the photo shows a toast and brings the bottom bar back so
        // the user can try again.
        try {
            // Reading or encoding the file can throw, for example if the path does not exist,
            // which lands in the catch below.
            String facestr = ImageUtils
                    .fileToBase64(new File(faceSignData.getFacePath()));
            // The second argument is 0 when isInWork() is true and 1 otherwise.
            presenter.submitSignRecord(
                    facestr,
                    faceSignData.isInWork()? 0: 1,
                    faceSignData.getAddress(),
                    faceSignData.getLatitude(),
                    faceSignData.getLongitude(),
                    faceSignData.getProjectUuid()
            );
        } catch (Exception e) {
            e.printStackTrace();
            ly_bottom.setVisibility(View.VISIBLE);
            ToastUtils.show(this, "照片读取失败，请重试");
        }
    }

    @Override
    public void onSubmitSuccess() {
        // The overlay shows only the success image; the text view is hidden because success has no
        // message.
        rl_result.setVisibility(View.VISIBLE);
        txtResult.setVisibility(View.GONE);
        ImageLoader.load(this, R.drawable.tjcg, imgResultBg);
        // The camera screen closes at once here, so on success the delayed message only has to
        // finish this screen.
        getActivityManager().finishActivity(FaceSignCameraActivity.class);
        EventBus.getDefault().post(new OnSignInSuccessEvent());
        // Posts message 1001 with a delay of 3000 ms, so the screen closes three seconds after the
        // result unless the overlay is tapped first.
        resultHandler.sendEmptyMessageDelayed(1001, 3000);
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);

        if(getIntent() == null){
            return;
        }

        faceSignData = (FaceSignEventData) getIntent()
                .getSerializableExtra(PARAM_FACE_SIGN_DATA);
    }

    @Override
    protected void initView() {
        super.initView();

        if(faceSignData != null){
            loadImage(faceSignData.getFacePath());
        }

        // A tap cancels the pending close and finishes only this screen; on the error path
        // FaceSignCameraActivity is closed only by the delayed message.
        rl_result.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resultHandler.removeMessages(1001);
                        finish();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending close so it cannot run after the activity is destroyed.
        resultHandler.removeMessages(1001);
        resultHandler = null;
    }

    @Override
    public void onSubmitError(int code, String msg) {
        LogUtils.log("onFaceSignError code : " + code + "  msg : " + msg);
        rl_result.setVisibility(View.VISIBLE);
        ImageLoader.load(this, R.drawable.bxsb, imgResultBg);
        // Only codes 0 and -200 show the server message under the error image; for example, code
        // 500 shows the image alone.
        if(code == 0 || code == -200){
            txtResult.setVisibility(View.VISIBLE);
            txtResult.setText(msg);
        } else {
            txtResult.setVisibility(View.GONE);
        }
        resultHandler.sendEmptyMessageDelayed(1001, 3000);
    }
}
