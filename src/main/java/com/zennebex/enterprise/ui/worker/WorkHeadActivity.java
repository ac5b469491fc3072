/*
 * Shows one worker's ID card number and photo and lets the user start a retake. start() passes a
 * serialized WorkDetailEntity, which initExtras reads back. initView fills the title, text and
 * image and adds a retake button that opens WorkCameraActivity with the worker's in/out UUID. When
 * an OnWorkerChangeEvent is delivered, the image is reloaded from the local file path it carries,
 * while workDetail itself stays as it was.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkHeadActivity extends BaseToolbarActivity implements View.OnClickListener {

    @BindView(R.id.txt_idcard)
    TextView txtIdcard;
    @BindView(R.id.img_head)
    ImageView imgHead;

    private WorkDetailEntity workDetail;

    public static void start(Context context, WorkDetailEntity workDetail) {
        Intent intent = new Intent(context, WorkHeadActivity.class);
        intent.putExtra("PARAM_WORK_ENTITY", workDetail);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "工人头像";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_head;
    }

    @Override
    protected void initExtras(Bundle extra) {
        super.initExtras(extra);
        if (getIntent() == null) return;

        workDetail = (WorkDetailEntity) getIntent().getSerializableExtra("PARAM_WORK_ENTITY");
    }

    @Override
    protected void initView() {
        super.initView();
        // With no entity, the title, text and image are left as they are and no retake button is
        // added, so onClick can never run with a null workDetail.
        if (workDetail == null) {
            return;
        }

        setTopBarTitle(workDetail.getWorkerName());
        txtIdcard.setText(StringUtils.orDefault("", workDetail.getIdCard()));
        // Falls back to the ID card photo when no face photo exists
        ImageLoader.load(this, StringUtils.isEmpty(workDetail.getFaceImgUrl()) ? workDetail.getIdCardImgUrl() : workDetail.getFaceImgUrl(), imgHead);

        // The retake button is added only when the top bar exists; without it the screen is
        // view-only.
        if (getTopBar() != null) {
            getTopBar().addRightTextButton("重新拍照", QMUIViewHelper.generateViewId())
                    .setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Passes only the in/out UUID; the new photo comes back through OnWorkerChangeEvent, not
        // as an activity result.
        WorkCameraActivity.start(WorkHeadActivity.this, workDetail.getInOutUuid());
    }

    /**
     * MAIN thread mode makes the image update run on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkHeadEditEvent(OnWorkerChangeEvent event) {
        if (event == null) return;

        // Loads from the local file in the event, so the new photo shows without reloading the
        // worker's details.
        ImageLoader.load(this, new File(event.getFaceImagePath()), imgHead);
    }
}
