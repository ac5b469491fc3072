/*
 * Binds the tab bar and the pager of SignRecordActivity from its layout, and sets them back to
 * null on unbind.
 */
package com.zennebex.enterprise.ui.sign;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class SignRecordActivity_ViewBinding implements Unbinder {

    private SignRecordActivity target;

    /**
     * Both ids are required; findRequiredViewAsType throws if either one is missing or has another
     * type.
     */
    public SignRecordActivity_ViewBinding(SignRecordActivity target, View source){
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", QMUITabSegment.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SignRecordActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tabLayout = null;
            target.viewPager = null;
        }
    }
}
