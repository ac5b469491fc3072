/*
 * Shows a captured photo for confirmation. loadImage draws a URL into the image view; the cancel
 * button finishes the screen, and the confirm button calls takePhoto, which subclasses implement.
 */
package com.zennebex.enterprise.ui.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.commlibrary.image.ImageLoader;
import com.zennebex.enterprise.R;

public abstract class BaseShowPhotoActivity extends BaseToolbarActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;

    public void loadImage(String url) {
        ImageLoader.load(this, url, imgHead);
    }

    @Override
    protected void initView() {
        super.initView();
        // Replaces the colour set by the parent initView, because this call runs after it.
        setStatusBarColor(getResources().getColor(2131099691));
    }

    @Override
    protected int getLayoutId() {
        return 2131492937;
    }

    @Override
    protected String getTitleText() {
        return "确认拍照";
    }

    @Override
    protected int getBackIconRes() {
        return 2131230939;
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                takePhoto();
                break;
        }
    }

    protected abstract void takePhoto();
}
