package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.commlibrary.base.presenter.PresenterView;

/**
 * Fires after a save, a leave or a delete succeeds, because all three share it.
 */
public interface WorkDetailView extends PresenterView {
    /**
     * 保存成功
     */
    void onSaveSuccess();
}
