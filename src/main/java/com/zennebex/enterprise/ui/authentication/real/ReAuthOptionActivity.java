/*
 * Offers three choices for re-authenticating a worker: a Bluetooth path, rescanning the ID card,
 * or cancelling. The work record reaches this screen as an Intent extra written by start and read
 * back in initExtras. The record is then forwarded unchanged to whichever next screen the user
 * picks, while cancel simply closes the activity.
 */
package com.zennebex.enterprise.ui.authentication.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.authentication.bluetooth.BluetoothTypeActivity;
import com.zennebex.enterprise.ui.base.BaseActivity;

public class ReAuthOptionActivity extends BaseActivity {

    private WorkDetailEntity workEntity;

    /**
     * The extra key must match the one read in initExtras, or workEntity ends up null.
     */
    public static void start(Context context, WorkDetailEntity entity) {
        Intent intent = new Intent(context, ReAuthOptionActivity.class);
        intent.putExtra("PARAM_WORK_ENTITY", entity);
        context.startActivity(intent);
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        // Without an Intent, workEntity stays null and is forwarded as null by both the Bluetooth
        // and rescan choices.
        if (getIntent() == null)
            return;
        workEntity = (WorkDetailEntity) getIntent().getSerializableExtra("PARAM_WORK_ENTITY");
    }

    /**
     * Bound through ReAuthOptionActivity_ViewBinding, which debounces taps; the three choices are
     * told apart by the clicked view's id.
     */
    @OnClick({R.id.ly_bluetooth, R.id.ly_rescan, R.id.txt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_bluetooth:
                BluetoothTypeActivity.startWithEntity(this, workEntity);
                break;
            case R.id.ly_rescan:
                ReScanIdCardActivity.start(this, workEntity);
                break;
            case R.id.txt_cancel:
                finish();
                break;
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.translate);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_auth_option;
    }
}
