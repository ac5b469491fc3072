/*
 * Declares one submit call taking nine strings; its parameter order differs from
 * AuthSubmitCallback, with projectUuid last, so arguments must be matched by position.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface AuthSubmitter {

    void submit(String subUuid, String idCardUuid, String cardUuid, String livingImg,
                String quitType, String isWarned, String isSecle, String authIdentity, String projectUuid);

}
