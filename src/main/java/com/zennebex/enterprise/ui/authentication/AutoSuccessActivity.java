/*
 * Shows the result of registering a worker from IdCardEventData passed as an extra: the face
 * photo, plus a title and tip texts chosen by read type. initExtras reads the data, and initView
 * fills the views or returns early when there is no data. Each of the two click targets closes a
 * set of earlier activities through the activity manager and then closes this one.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;

public class AutoSuccessActivity extends BaseToolbarActivity {

    @BindView(R.id.img_head)
    QMUIRadiusImageView imgHead;
    @BindView(R.id.txt_title)
    TextView            txtTitle;
    @BindView(R.id.txt_tips_read)
    TextView            txtTipsRead;
    @BindView(R.id.txt_tips)
    TextView            txtTips;


    /**
     * Null when the activity was started without the extra; the views then keep their layout text.
     */
    private IdCardEventData idCardData;

    public static void start(Context context, IdCardEventData idCardData) {
        Intent intent = new Intent(context, AutoSuccessActivity.class);
        intent.putExtra("PARAM_IDCARD_DATA", idCardData);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_success;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        if (this.getIntent() == null) {
            return;
        }
        this.idCardData = (IdCardEventData) this.getIntent().getSerializableExtra("PARAM_IDCARD_DATA");

    }

    @Override
    protected void initView() {
        super.initView();
        if (this.idCardData == null) {
            return;
        }
        String name = this.idCardData.getName();

        String facePath = this.idCardData.getFacePath();
        // An empty or missing path loads nothing, so the layout's image stays.
        if (!StringUtils.isEmpty(facePath)) {
            ImageLoader.load(this, new File(facePath), this.imgHead);
        }

        // Read types 1 and 2 give a title saying registration succeeded, a tip naming the worker
        // and group, and a visible read tip. Any other type puts the join message into the title
        // and a not-verified warning into txtTipsRead, whose visibility is left as the layout sets
        // it.
        boolean validId = this.idCardData.getReadType() == 2 || this.idCardData.getReadType() == 1;
        if (validId) {
            this.txtTitle.setText("实名登记成功");
            this.txtTips.setText("恭喜 " + name + " 加入 " + this.idCardData.getGroupName() + " 班组");
            this.txtTipsRead.setVisibility(View.VISIBLE);

        } else {
            this.txtTitle.setText("恭喜 " + name + " 加入 " + this.idCardData.getGroupName() + " 班组");
            this.txtTipsRead.setText(name + " 未实名验证，新进场工人请做好实名登记工作！谢谢！");

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views and the click handler to this activity after the base setup.
        ButterKnife.bind(this);
    }

    @OnClick({2131296381, 2131296387})
    public void onViewClicked(View view) {
        // The first id closes the ID-result, scan and info screens. The second also closes
        // AuthenticationOptionActivity. Any other id does nothing.
        switch (view.getId()) {
            case 2131296381:
                getActivityManager().finishActivity(AutoIdCardResultActivity.class);
                getActivityManager().finishActivity(ScanIdCardActivity.class);
                getActivityManager().finishActivity(AuthenticationInfoActivity.class);
                this.finish();
                break;
            case 2131296387:
                getActivityManager().finishActivity(AutoIdCardResultActivity.class);
                getActivityManager().finishActivity(AuthenticationOptionActivity.class);
                getActivityManager().finishActivity(ScanIdCardActivity.class);
                getActivityManager().finishActivity(AuthenticationInfoActivity.class);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "工人实名登记";
    }

}
