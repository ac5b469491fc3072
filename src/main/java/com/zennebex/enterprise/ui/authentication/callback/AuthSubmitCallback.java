/*
 * Declares one callback that receives nine string values describing an authentication submission,
 * with the project identifier passed first.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface AuthSubmitCallback {

    void submit(String projectUuid, String subUuid, String idCardUuid,
                String faceLiveImg, String isWarn, String isTeam, String certUuid, String type, String quitType);
}
