/*
 * Declares the worker list load that WorkerListPresenterImpl forwards unchanged to its model.
 */
package com.zennebex.enterprise.ui.worker.list;

public interface WorkerListPresenter {
    void loadWorkers(String teamUuid, String keyword);
}
