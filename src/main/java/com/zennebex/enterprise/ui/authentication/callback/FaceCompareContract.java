package com.zennebex.enterprise.ui.authentication.callback;

/**
 * Network side of the auto-out submission; the arguments are those of MessageService.setAutoOut.
 */
public interface FaceCompareContract {
    void compareFace(String workerUuid, String projectUuid, String inOutUuid, int autoOutState, int delayDay);
}
