/*
 * Shows a step indicator made of two images whose backgrounds depend on a step number. newInstance
 * stores the step in the arguments. initViews reads it back, logs it and picks the background
 * pair.
 */
package com.zennebex.enterprise.ui.authentication;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseFragment;

public class AutoStepFragment extends BaseFragment {
    @BindView(R.id.img_take_phone)
    ImageView imgTakePhone;
    @BindView(R.id.img_basic_info)
    ImageView imgBasicInfo;


    public static AutoStepFragment newInstance(int step) {
        Bundle args = new Bundle();
        args.putInt("paramStep", step);
        AutoStepFragment fragment = new AutoStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Falls back to 1 when there are no arguments or the key is missing.
        int step = 1;
        if(getArguments() != null) {
            step = getArguments().getInt("paramStep", 1);
        }
        LogUtils.debug("step = " + step);
        // Steps 1, 2 and 3 each use a different pair: step 2 changes the first image from its
        // step-1 background, and step 3 changes the second image as well. Any other value leaves
        // the backgrounds set by the layout.
        switch (step) {
            case 1:
                this.imgTakePhone.setBackgroundResource(2131230859);
                this.imgBasicInfo.setBackgroundResource(2131230855);
                break;
            case 2:
                this.imgTakePhone.setBackgroundResource(2131230858);
                this.imgBasicInfo.setBackgroundResource(2131230855);
                break;
            case 3:
                this.imgTakePhone.setBackgroundResource(2131230858);
                this.imgBasicInfo.setBackgroundResource(2131230854);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auto_step;
    }
}
