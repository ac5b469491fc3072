/*
 * Presenter view that receives the text of a submission result for display.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;

public interface AutoOutView extends PresenterView {

    /**
     * 展示提交结果
     */
    void showResult(String content);
}
