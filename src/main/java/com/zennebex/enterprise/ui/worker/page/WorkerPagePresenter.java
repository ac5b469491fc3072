/*
 * Declares five paged worker loads. WorkerPagePresenterImpl maps each one to a single
 * getWorkerList call with a fixed type code, and three of them use the project UUID from the login
 * cache.
 */
package com.zennebex.enterprise.ui.worker.page;

public interface WorkerPagePresenter {

    void loadWorkersOfType(String projectUuid, String keyword, int pageNo, int pageSize);

    /**
     * 加载项目某个班组的工人
     */
    void loadProjectGroupWorkers(String groupUuid, int pageNo, int pageSize);

    /**
     * 加载班组信息
     */
    void loadGroupWorkers(String projectUuid, String groupUuid, int pageNo, int pageSize);

    /**
     * 加载班组的工人
     */
    void loadTeamWorkers(String teamUuid, int pageNo, int pageSize);

    /**
     * 加载项目工人
     */
    void loadProjectWorkers(String projectUuid, int pageNo, int pageSize);
}
