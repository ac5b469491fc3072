package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface AuthInfoView extends PresenterView {

    /**
     * The worker's ID card data was saved; receives the server's answer string.
     */
    void onFaceUploaded(String result);
}
