/*
 * Receives the results of WorkOutModelImpl's two loads, each only after its own request succeeds;
 * the two calls are independent of each other.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.AutoOutEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;

public interface WorkOutView extends PresenterView {
    void showWorkDetail(WorkDetailEntity entity);

    void showAutoOut(AutoOutEntity entity);
}
