/*
 * Shows the front and back ID card images for one worker and offers an edit button that opens the
 * ID card editor for that worker. start puts the worker id and both image paths into the intent
 * under fixed keys. initExtras reads the same keys back, and initView hands both paths to the
 * image loader.
 */
package com.zennebex.enterprise.ui.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;

public class IdCardSeeActivity extends BaseToolbarActivity {

    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * These "" defaults hold only when there is no intent. With an intent, each missing extra
     * becomes null, because getStringExtra returns null for absent keys.
     */
    private String frontPath = "";
    private String backPath = "";
    private String workerUuid = "";

    private void onEditClick(View view) {
        IdCardEditActivity.launch(this, workerUuid);
    }

    public static void start(Context context, String workerUuid, String frontPath, String backPath) {
        Intent intent = new Intent(context, IdCardSeeActivity.class);
        intent.putExtra("PARAM_FRONT_PATH", frontPath);
        intent.putExtra("PARAM_BACK_PATH", backPath);
        intent.putExtra("PARAM_WORKER_UUID", workerUuid);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);

        // The keys must match the literals used in start exactly, or the field is set to null.
        if (getIntent() != null) {
            frontPath = getIntent().getStringExtra("PARAM_FRONT_PATH");
            backPath = getIntent().getStringExtra("PARAM_BACK_PATH");
            workerUuid = getIntent().getStringExtra("PARAM_WORKER_UUID");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The button's callback passes only the worker id to the editor, not the image paths.
        addTextButton("编辑", this::onEditClick);

        ImageLoader.load(this, frontPath, imgFront);
        ImageLoader.load(this, backPath, imgBack);
    }

    @Override
    protected String getTitleText() {
        return "证件照片";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_see;
    }
}
