package com.zennebex.enterprise.ui.authentication.callback;

/**
 * Network side of the check-in submit; the arguments are those of MessageService.setRealName.
 */
public interface SubmitCheckInApi {
    void submitCheckIn(String inOutUuid, String idCardImg, String frontImg, String reverseImg,
                       String sex, String nation, String address, String org, String endTime);
}
