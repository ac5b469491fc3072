/*
 * Lets the user switch automatic exit on, enter a day count from 1 to 30, and confirm it.
 * initExtras reads the starting days and an optional WorkDetailEntity. initData creates the
 * presenter only when that entity is present, and initView wires the switch to show or hide the
 * day field and adds the confirm button. onResume rebuilds the switch and text from days, and
 * submitAutoOut reads the form back into days when the user confirms.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.event.AutoOutChangeEvent;
import com.zennebex.enterprise.event.OnWorkerChangeEvent;
import com.zennebex.enterprise.ui.authentication.callback.AutoOutPresenter;
import com.zennebex.enterprise.ui.authentication.callback.AutoOutView;
import com.zennebex.enterprise.ui.authentication.callback.FaceComparePresenter;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the days for automatic exit. Without a work detail the choice is posted as
 * AutoOutChangeEvent at once; with one it goes through the presenter, and events are posted only
 * when showResult reports the save.
 */
public class AutoOutActivity extends BaseToolbarActivity implements AutoOutView {

    @BindView(R.id.sh_auth)
    SwitchCompat shAuth;
    @BindView(R.id.ly_auto_set)
    LinearLayout lyAutoSet;
    @BindView(R.id.editDay)
    EditText     editDay;

    /**
     * 0 means automatic exit is off, and 1 to 30 means on. onResume, submitAutoOut and showResult
     * all use this value; showResult posts whatever submitAutoOut last stored.
     */
    private int               days       = 0;
    private WorkDetailEntity  workDetail;
    /**
     * Null when no work detail was passed, so submitAutoOut calls it only in the work-detail
     * branch.
     */
    private AutoOutPresenter presenter;

    private void submitAutoOut() {
        // With the switch off the text field is ignored and days is set to 0.
        if (this.shAuth.isChecked()) {
            String dayStr = this.editDay.getText().toString();
            if (StringUtils.isEmpty(dayStr)) {
                showMessage("请输入自动退场天数");
                return;
            }
            try {
                // Text such as "abc", or a number beyond int range, throws here and gets the same
                // 1-30 message as an out-of-range value.
                days = Integer.parseInt(dayStr);
            } catch (NumberFormatException e) {
                showMessage("请输入1-30之间的整数");
                return;
            }
            // For example "31" or "0" is rejected with a message and nothing is sent, while "7"
            // passes.
            if (days > 30 || days < 1) {
                showMessage("请输入1-30之间的整数");
                return;
            }
        } else {
            days = 0;
        }

        if(this.workDetail == null) {
            EventBus.getDefault().post(new AutoOutChangeEvent(days));
            this.finish();

        } else {
            // The fourth argument is 2 when days is above 0 and 1 when it is 0, so switching off
            // sends 1 with 0 days.
            this.presenter.submitAutoOut(this.workDetail.getWorkerUuid(), this.workDetail.getProjectUuid(), this.workDetail.getInOutUuid(), days > 0 ? 2 : 1, days);
        }
    }

    public static void startWithDays(Context context, int days) {
        Intent intent = new Intent(context, AutoOutActivity.class);
        intent.putExtra("PARAM_DAYS", days);
        context.startActivity(intent);
    }

    public static void startWithWorkDetail(Context context, int days, WorkDetailEntity entity) {
        Intent intent = new Intent(context, AutoOutActivity.class);
        intent.putExtra("PARAM_DAYS", days);
        intent.putExtra("PARAM_WORK_ENTITY", entity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_out;
    }

    @Override
    protected String getTitleText() {
        return "自动退场设置";
    }

    @Override
    public void showResult(String authId) {
        // Runs after a save through the presenter and posts the days value from that submit, then
        // a worker-change notice, before closing.
        EventBus.getDefault().post(new AutoOutChangeEvent(days));
        EventBus.getDefault().post(new OnWorkerChangeEvent());
        this.finish();
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        if(getIntent() == null) {
            return;
        }
        // Missing extras give days 0 and a null workDetail; the null workDetail selects the
        // event-only path in submitAutoOut.
        this.days = getIntent().getIntExtra("PARAM_DAYS", 0);
        this.workDetail = (WorkDetailEntity)getIntent().getSerializableExtra("PARAM_WORK_ENTITY");
    }

    @Override
    protected void initData() {
        super.initData();
        if(this.workDetail == null) {
            return;
        }
        this.presenter = new FaceComparePresenter(this, this);

    }

    @Override
    protected void initView() {
        super.initView();

        // Changes only the visibility of the day field; days itself changes only on confirm.
        this.shAuth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                this.lyAutoSet.setVisibility(View.VISIBLE);

            } else {
                this.lyAutoSet.setVisibility(View.GONE);
            }
        });

        // Without a top bar no confirm button is added, and nothing else in this class calls
        // submitAutoOut.
        if (this.getTopBar() == null) {
            return;
        }
        // 确定按钮
        this.getTopBar().addRightTextButton("确定", com.qmuiteam.qmui.util.QMUIViewHelper.generateViewId()).setOnClickListener(view -> AutoOutActivity.this.submitAutoOut());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the form is rebuilt from days each time; for days 5 the switch
        // is checked, the field is shown and the cursor sits after "5".
        if (this.days > 0) {
            this.lyAutoSet.setVisibility(View.VISIBLE);
            this.shAuth.setChecked(true);
            String value = Integer.toString(this.days);
            this.editDay.setText(value);
            editDay.setSelection(value.length());

        } else {
            this.lyAutoSet.setVisibility(View.GONE);
            this.shAuth.setChecked(false);
        }
    }
}
