/*
 * Declares the save, leave-site and delete actions of the worker detail screen, which
 * WorkDetailPresenterImpl passes to WorkDetailModelImpl.
 */
package com.zennebex.enterprise.ui.worker.info;

import com.zennebex.enterprise.data.entity.WorkDetailEntity;

public interface WorkDetailPresenter {
    /**
     * 保存
     *
     * @param workDetail 参数实体
     */
    void saveWorkDetail(WorkDetailEntity workDetail);

    /**
     * 离场
     */
    void leaveWorker(String inOutUuid);

    /**
     * 删除
     */
    void delWorker(String inOutUuid);
}
