package com.zennebex.enterprise.ui.worker.info;

/**
 * Server calls behind WorkDetailPresenter; every success reaches WorkDetailView.onSaveSuccess.
 */
public interface WorkDetailModel {
    /**
     * 修改人员信息 (all 24 values are strings, in this order)
     */
    void submitWorkDetail(String inOutUuid, String workerUuid, String workerName, String idCard, String nation, String mobile, String positionUuid, String workerTypeUuid, String emeContact, String groupUuid, String bankCard, String entranceCardNo, String entranceCardType, String issueTime, String destroyTime, String isLaborUnion, String laborUnionTime, String politicalStatus, String education, String accommodationType, String workRole, String employmentStatus, String medicalHistory, String insurance);

    /**
     * 离场
     */
    void leaveWorker(String inOutUuid);

    /**
     * 删除
     */
    void delWorker(String inOutUuid);
}
