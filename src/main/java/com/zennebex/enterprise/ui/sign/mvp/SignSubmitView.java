/*
 * Receives the submission outcome: success with no data, or an error code and description.
 */
package com.zennebex.enterprise.ui.sign.mvp;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface SignSubmitView extends PresenterView {
    void onSubmitSuccess();
    void onSubmitError(int code, String description);
}
