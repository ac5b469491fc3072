/*
 * Receives sign-info results: the code string, the sign details, and a data-free notice that
 * submission succeeded.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.SignInfoEntity;

public interface SignInfoView extends PresenterView {

    void showSignCode(String s);

    void showSignInfo(SignInfoEntity infoEntity);

    void onSignSubmitted();
}
