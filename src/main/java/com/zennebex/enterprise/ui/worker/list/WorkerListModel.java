/*
 * Declares a load of workers for a team UUID and keyword, implemented by WorkerListModelImpl.
 */
package com.zennebex.enterprise.ui.worker.list;

public interface WorkerListModel {
    void loadWorkers(String teamUuid, String keyword);
}
