/*
 * Declares a paged worker load that takes a project UUID, a keyword, an int type, a page number
 * and a page size.
 */
package com.zennebex.enterprise.ui.worker.page;

public interface WorkerPageModel {
    void loadWorkerPage(String projectUuid, String keyword, int type, int pageNo, int pageSize);
}
