/*
 * Screen side of the count flow; showCount receives the Integer the server returns.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface CountView extends PresenterView {
    void showCount(Integer count);
}
