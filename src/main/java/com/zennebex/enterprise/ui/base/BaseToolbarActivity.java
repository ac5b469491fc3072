/*
 * Activity base that sets up a QMUI top bar in initView. It styles the title from getTitleText and
 * can add a back button that finishes the activity. Subclasses can later add text buttons on the
 * right or change the title. If the layout has no qmui_top_bar view, topBar stays null,
 * setTopBarTitle does nothing, and addTextButton returns null.
 */
package com.zennebex.enterprise.ui.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zennebex.enterprise.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class BaseToolbarActivity extends BaseActivity {

    private QMUITopBar topBar;

    protected abstract String getTitleText();

    /**
     * Subclasses may override this to use another back icon. The default is a fixed drawable
     * resource.
     */
    protected int getBackIconRes() {
        return 2131230860;
    }

    /**
     * Override and return false to leave out the back button.
     */
    protected boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * The title is always 18sp and fake-bold, whether it is set from initView or from setTopBarTitle.
     */
    private void applyTitleStyle(String titleText, QMUITopBar topBar) {
        final QMUIQQFaceView tv = topBar.setTitle(titleText);
        tv.setTextSize(QMUIDisplayHelper.sp2px(this, 18));
        tv.getPaint().setFakeBoldText(true);
    }

    private void onBackClick(View v) {
        finish();
    }

    protected Button addTextButtonRes(int stringRes, View.OnClickListener clickListener) {

        return addTextButton(getString(stringRes),clickListener);
    }

    protected Button addTextButton(String text, View.OnClickListener clickListener) {

        Button button = null;

        if(null != getTopBar()) {
            // Each button gets a newly generated view id, so several right-side buttons do not
            // share an id.
            button = getTopBar().addRightTextButton(text, QMUIViewHelper.generateViewId());
            button.setOnClickListener(clickListener);
            // Text size is a fixed 14 for every added button.
            button.setTextSize(14);
        }

        return  button;
    }

    protected void setTopBarTitle(String titleText) {

        if(null != getTopBar()) {
            applyTitleStyle(titleText, getTopBar());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Looked up only after super.initView has run, since findViewById needs the content view
        // to be in place.
        topBar = findViewById(R.id.qmui_top_bar);

        if (null == topBar) {
            return;
        }

        applyTitleStyle(getTitleText(), topBar);

        if (isBackButtonEnabled()) {
            final QMUIAlphaImageButton backImgBtn = topBar.addLeftImageButton(getBackIconRes(), QMUIViewHelper.generateViewId());
            // custom back icons are tinted with the top bar text color
            if (getBackIconRes() != 2131230939) {
                // The drawable is wrapped so the tint applies to the wrapper, which is then tinted
                // with a fixed color resource.
                Drawable orgDrawable = ContextCompat.getDrawable(this, getBackIconRes());
                if (null != orgDrawable) {
                    final Drawable tintDrawable = DrawableCompat.wrap(orgDrawable);
                    DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(this, 2131099959));
                    backImgBtn.setImageDrawable(tintDrawable);
                }
            }
            // The listener comes from createBackClickListener, so a subclass can replace the
            // default finish() behaviour.
            backImgBtn.setOnClickListener(createBackClickListener());
        }

    }

    protected View.OnClickListener createBackClickListener() {
        // By default a back tap calls onBackClick, which finishes the activity.
        return v -> onBackClick(v);
    }

    protected QMUITopBar getTopBar() {
        return topBar;
    }

    @Override
    protected void initData() {

    }
}
