/*
 * Reads ID card data from the launching intent and, when submit is tapped, forwards that data to
 * AuthenticationInfoActivity.
 */
package com.zennebex.enterprise.ui.authentication;

import android.os.Bundle;

import butterknife.OnClick;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;

public class AutoIdcardInputConfirmActivity extends BaseToolbarActivity {

    private IdCardEventData idCardData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_idcard_input_confirm;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        // With no intent the field stays null, and submit then forwards null.
        if (getIntent() == null) return;

        idCardData = (IdCardEventData) getIntent().getSerializableExtra("PARAM_IDCARD_DATA");
    }

    @OnClick(R.id.btnSubmit)
    public void onClick() {
        // Always opens the next screen with type 3 and the loaded card data.
        AuthenticationInfoActivity.start(getStatusBarActivity(), 3, idCardData);
    }

    @Override
    protected String getTitleText() {
        return "公安系统身份真伪查询";
    }
}
