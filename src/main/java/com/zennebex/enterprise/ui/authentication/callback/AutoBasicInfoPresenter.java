/*
 * Lets a screen submit one site entrance without passing a project, because the implementation
 * adds the project itself.
 */
package com.zennebex.enterprise.ui.authentication.callback;

/**
 * Site entrance of an authenticated worker; the project comes from the login.
 */
public interface AutoBasicInfoPresenter {
    /**
     * This takes twenty-five values: three ints (realNameType, isAutoOut, autoOutDays) and
     * twenty-two strings. Because the strings share one type, only their order tells them apart.
     */
    void submitEntrance(String idCard, String groupUuid, String positionUuid, String workTypeUuid,
                        int realNameType, int isAutoOut, int autoOutDays, String mobile, String emeContact,
                        String faceImgBase64, String inTime, String bankCard, String entranceCardNo,
                        String entranceCardType, String issueTime, String destroyTime, String isLaborUnion,
                        String laborUnionTime, String politicalStatus, String education, String accommodationType,
                        String workRole, String employmentStatus, String medicalHistory, String insurance);
}
