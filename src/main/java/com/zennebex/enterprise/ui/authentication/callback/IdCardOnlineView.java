/*
 * Presenter view notified with an IdCardOnlineEntity when an online ID card check returns;
 * ReAutoInputFragment implements it and ignores a null entity.
 */
package com.zennebex.enterprise.ui.authentication.callback;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;

public interface IdCardOnlineView extends PresenterView {
    /**
     * 身份证在线核验结果
     */
    void onOnlineResult(IdCardOnlineEntity entity);
}
