/*
 * Shows the face image from an IdCardEventData handed in through fragment arguments and, on a
 * click, opens AuthenticationInfoActivity with that same data. newInstance stores the data under
 * PARAM_IDCARD_DATA and initArguments reads it back before the view exists. Both onViewReady and
 * onClick do nothing while the data is null.
 */
package com.zennebex.enterprise.ui.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseFragment;
import com.zennebex.sdk.idcard.model.IdCardEventData;

public class AutoIdcardTakePhoneFragment extends BaseFragment {

    @BindView(R.id.img_head)
    ImageView imgHead;

    /**
     * Set only in initArguments; stays null when the fragment was built without arguments or
     * without the key.
     */
    private IdCardEventData idCardData;

    public static AutoIdcardTakePhoneFragment newInstance(IdCardEventData idCardData) {
        Bundle args = new Bundle();
        // Must be the same key that initArguments reads back, or the data arrives as null.
        args.putSerializable("PARAM_IDCARD_DATA", idCardData);
        AutoIdcardTakePhoneFragment fragment = new AutoIdcardTakePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (bundle == null) {
            return;
        }
        this.idCardData = (IdCardEventData) bundle.getSerializable("PARAM_IDCARD_DATA");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_idcard_take_phone;
    }

    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);
        if (this.idCardData == null) {
            return;
        }
        ImageLoader.load(getBaseActivity(), this.idCardData.getFacePath(), this.imgHead);
    }

    @OnClick(2131296381)
    public void onClick() {
        if (this.idCardData == null) {
            return;
        }
        // Hands the same data object on, with 4 as the second argument.
        AuthenticationInfoActivity.start(this.getContext(), 4, this.idCardData);

    }
}
