/*
 * Receives the WorkFaceEntity that WorkFaceModelImpl gets back after setFaceImg succeeds.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.WorkFaceEntity;

public interface WorkFaceView extends PresenterView {
    void showWorkFace(WorkFaceEntity entity);
}
