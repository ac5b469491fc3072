package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface FaceVerifyView extends PresenterView {

    /**
     * The face matched the ID card.
     */
    void onVerifyPassed();

    /**
     * The server answered -100: the face is too unlike the ID card photo.
     */
    void showSimilarityWarning();
}
