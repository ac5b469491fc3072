/*
 * Receives the worker list returned by getGroupWorkers, exactly as the service delivers it.
 */
package com.zennebex.enterprise.ui.worker.list;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.WorkerListEntity;

import java.util.List;

public interface WorkerListView extends PresenterView {
    void showWorkers(List<WorkerListEntity> workerListEntities);
}
