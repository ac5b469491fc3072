/*
 * Declares the two loads, worker details and auto-leave data, that WorkOutPresenterImpl passes to
 * WorkOutModelImpl.
 */
package com.zennebex.enterprise.ui.worker.info;

public interface WorkOutPresenter {
    /**
     * 获取详情
     */
    void fetchWorkDetail(String inOutUuid);

    /**
     * 自动离场信息
     */
    void fetchAutoOut(String workerUuid , String projectUuid);
}
