/*
 * Shows the outcome of an ID card check by reading a numeric type, the card data and an optional
 * uuid from the launching intent, then adding one fragment to the container. Types 0 and 2 get the
 * success fragment, with its success banner shown only for type 0, and every other type gets the
 * error fragment. initView picks the fragment from the fields that initExtras fills, so the extras
 * have to be read before the view is set up.
 */
package com.zennebex.enterprise.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseToolbarActivity;
import com.zennebex.sdk.idcard.model.IdCardEventData;

public class AutoIdCardResultActivity extends BaseToolbarActivity {

    /**
     * Card data carried in the intent extra; when it is null, no result fragment is added.
     */
    private IdCardEventData idCardData;

    private int paramType;

    private String uuid;

    /**
     * Launches without a uuid extra, so uuid reads back as null and the success screen then goes
     * to photo capture instead of submitting directly.
     */
    public static void start(Context context, int paramType, IdCardEventData eventData) {
        Intent intent = new Intent(context, AutoIdCardResultActivity.class);
        intent.putExtra("paramType", paramType);
        intent.putExtra("PARAM_IDCARD_DATA", eventData);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes a uuid, which switches the success screen's button to direct
     * submission.
     */
    public static void startWithUuid(Context context, int paramType, IdCardEventData eventData, String uuid) {
        Intent intent = new Intent(context, AutoIdCardResultActivity.class);
        intent.putExtra("paramType", paramType);
        intent.putExtra("PARAM_IDCARD_DATA", eventData);
        intent.putExtra("param_uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_idcard_result;
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);

        if (getIntent() == null) return;

        // A missing type defaults to 1, which falls to the default branch and shows the error
        // fragment.
        paramType = getIntent().getIntExtra("paramType", 1);
        idCardData = (IdCardEventData) getIntent().getSerializableExtra("PARAM_IDCARD_DATA");
        uuid = getIntent().getStringExtra("param_uuid");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // Without card data the container is left empty.
        if (idCardData == null) return;

        // For example, type 0 gives the success fragment with showSuccess true, type 2 gives it
        // with showSuccess false, and types 1 or 3 give the error fragment.
        switch (paramType) {
            case 0:
            case 2:
                getSupportFragmentManager().beginTransaction().add(R.id.lyContainer, AutoIdCardSuccessFragment
                        .newInstance(idCardData, paramType == 0, uuid)).commit();
                break;
            default:
                getSupportFragmentManager().beginTransaction().add(R.id.lyContainer, AutoIdCardErrorFragment
                        .newInstance(idCardData, uuid)).commit();
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "公安系统身份真伪查询";
    }
}
