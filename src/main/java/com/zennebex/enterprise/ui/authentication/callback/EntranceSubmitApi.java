/*
 * Separates the network call from the presenter. The project uuid is a parameter here, while
 * AutoBasicInfoPresenter takes it from the login.
 */
package com.zennebex.enterprise.ui.authentication.callback;

/**
 * Network side of the site entrance submit; the arguments are those of MessageService.enterField.
 */
public interface EntranceSubmitApi {
    /**
     * This has twenty-six parameters: the projectUuid, then the same twenty-five values in the
     * same order as AutoBasicInfoPresenter.submitEntrance.
     */
    void submitEntrance(String projectUuid, String idCard, String groupUuid, String positionUuid,
                        String workTypeUuid, int realNameType, int isAutoOut, int autoOutDays,
                        String mobile, String emeContact, String faceImgBase64,
                        String inTime, String bankCard, String entranceCardNo,
                        String entranceCardType, String issueTime, String destroyTime, String isLaborUnion,
                        String laborUnionTime, String politicalStatus, String education, String accommodationType,
                        String workRole, String employmentStatus, String medicalHistory, String insurance);
}
