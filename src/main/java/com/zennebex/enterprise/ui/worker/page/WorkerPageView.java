/*
 * Receives one page's list from WorkerPageModelImpl; the list is null when the service's paged
 * response is null.
 */
package com.zennebex.enterprise.ui.worker.page;

import com.zennebex.commlibrary.base.presenter.PresenterView;
import com.zennebex.enterprise.data.entity.WorkerListEntity;

import java.util.List;

public interface WorkerPageView extends PresenterView {
    void showWorkers(List<WorkerListEntity> workerListEntities);
}
