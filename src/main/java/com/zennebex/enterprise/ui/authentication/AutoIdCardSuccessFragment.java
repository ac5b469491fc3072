/*
 * Displays the card holder's fields from the ID card data in the arguments and, on submit, either
 * moves on to photo capture or submits the data for real-name authentication. The choice depends
 * on uuid: when it is empty the data goes to TakePhotoActivity, otherwise a SubmitCheckInPresenter
 * is created on first use and sends the data. On success the presenter reaches showSuccess through
 * the AuthSuccessView interface, which posts a worker-change event, closes four earlier
 * authentication screens and finishes the host activity. initViews and onViewReady both rely on
 * the fields that initArguments fills.
 */
package com.zennebex.enterprise.ui.authentication;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.activity.ActivityManager;
import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.ImageUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.authentication.callback.AuthSubmitter;
import com.zennebex.enterprise.ui.authentication.callback.AuthSuccessView;
import com.zennebex.enterprise.ui.authentication.callback.SubmitCheckInPresenter;
import com.zennebex.enterprise.ui.authentication.camera.TakePhotoActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAuthOptionActivity;
import com.zennebex.enterprise.ui.authentication.real.ReAutoInputActivity;
import com.zennebex.enterprise.ui.authentication.real.ReScanIdCardActivity;
import com.zennebex.enterprise.ui.authentication.real.VerificationActivity;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import org.greenrobot.eventbus.EventBus;

public class AutoIdCardSuccessFragment extends BaseFragment implements AuthSuccessView {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.lySuccess)
    LinearLayout lySuccess;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtSex)
    TextView txtSex;
    @BindView(R.id.txtNation)
    TextView txtNation;
    @BindView(R.id.txtYear)
    TextView txtYear;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.txtIdacard)
    TextView txtIdacard;
    @BindView(R.id.txtBranch)
    TextView txtBranch;
    @BindView(R.id.tvInData)
    TextView tvInData;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;

    private IdCardEventData idCardData;

    /**
     * Only controls whether the success banner is visible; it does not change the submit path.
     */
    private boolean showSuccess;

    private String uuid;

    /**
     * Built on the first submit tap that has a uuid, then reused for later taps.
     */
    private AuthSubmitter submitter;

    public static AutoIdCardSuccessFragment newInstance(IdCardEventData eventData,
                                                        boolean showSuccess, String uuid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_IDCARD_DATA", eventData);
        bundle.putBoolean("PARAM_SHOW_SUCCESS", showSuccess);
        bundle.putString("param_uuid", uuid);
        AutoIdCardSuccessFragment fragment = new AutoIdCardSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_idcard_success;
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);

        if (argument == null) return;

        idCardData = (IdCardEventData) argument.getSerializable("PARAM_IDCARD_DATA");
        // Defaults to true when the argument is absent, so the banner shows unless the caller
        // turns it off.
        showSuccess = argument.getBoolean("PARAM_SHOW_SUCCESS",true);
        uuid = argument.getString("param_uuid");
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Without card data every view keeps its layout defaults.
        if (idCardData == null) return;

        lySuccess.setVisibility(showSuccess ? View.VISIBLE : View.GONE);

        LogUtils.log("mIdCardData = " + idCardData.toString());

        txtName.setText(idCardData.getName());
        txtNation.setText(idCardData.getNation());
        txtSex.setText(idCardData.getSex());
        txtYear.setText(idCardData.getYear());
        txtMonth.setText(idCardData.getMonth());
        txtDay.setText(idCardData.getDay());
        txtAddress.setText(idCardData.getAddress());
        txtIdacard.setText(idCardData.getIdCardNumber());

        // The portrait comes from the base64 head image when there is one, otherwise from the
        // online face URL with a placeholder drawable. Any exception during decode or load is only
        // printed, and the image view keeps whatever it held.
        try {
            String headImg = idCardData.getHeadImg();
            if (!StringUtils.isEmpty(headImg)) {
                Bitmap bitmap = ImageUtils.decodeBase64ToBitmap(headImg);
                imgHead.setImageBitmap(bitmap);
            } else if (!StringUtils.isEmpty(idCardData.getFaceOnline())) {
                ImageLoader.load(getContext(), idCardData.getFaceOnline(), R.drawable.icon_default_img, imgHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String police = idCardData.getPolice();
        String indate = idCardData.getIndate();
        // The back-side row is hidden only when both the issuing authority and the validity are
        // empty. If either one is present, both text views are set, so one of them may be blank.
        if(StringUtils.isEmpty(police)&&StringUtils.isEmpty(indate)){
            rlBack.setVisibility(View.GONE);
        }else{
            txtBranch.setText(police);
            tvInData.setText(indate);
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onClick() {
        // An empty uuid means no authentication record to submit against, so the flow continues to
        // photo capture with the card data.
        if (StringUtils.isEmpty(uuid)) {
            TakePhotoActivity.start(getBaseActivity(), idCardData);
        } else {
            if (submitter == null)
                submitter = new SubmitCheckInPresenter(this, getBaseActivity());

            // The head image falls back to the online face URL, matching the order used for
            // display in initViews.
            String headImg = idCardData.getHeadImg();
            if (StringUtils.isEmpty(headImg)) {
                headImg = idCardData.getFaceOnline();
            }

            // The arguments follow the submitter's parameter order: uuid, portrait, front and
            // reverse images, then sex, nation, address, authority and validity.
            submitter.submit(uuid, headImg, idCardData.getFrontImg(),
                    idCardData.getReverseImg(), idCardData.getSex(),
                    idCardData.getNation(), idCardData.getAddress(), idCardData.getPolice(), idCardData.getIndate());
        }
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // The label changes only when a uuid is present, which signals that the button submits
        // directly.
        if (!StringUtils.isEmpty(uuid))
            btnSubmit.setText("点击实名认证");
    }

    @Override
    public void showSuccess(String uuid) {
        showMessage("实名成功");
        // Notifies EventBus subscribers that worker data changed before the screens are closed.
        EventBus.getDefault().post(new OnWorkerChangeEvent());
        // Closes the earlier screens of the re-authentication flow through the shared
        // ActivityManager, then finishes the host of this fragment, so the user returns to
        // whatever came before that flow.
        ActivityManager.getInstance().finishActivity(ReAutoInputActivity.class);
        ActivityManager.getInstance().finishActivity(VerificationActivity.class);
        ActivityManager.getInstance().finishActivity(ReScanIdCardActivity.class);
        ActivityManager.getInstance().finishActivity(ReAuthOptionActivity.class);
        getBaseActivity().finish();
    }
}
