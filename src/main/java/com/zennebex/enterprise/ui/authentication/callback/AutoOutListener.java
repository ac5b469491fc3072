/*
 * Declares a listener that submits an auto-out request with two identifiers, an image path and two
 * integers.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface AutoOutListener {
    void submitAutoOut(String checkInUuid, String subUuid, String imagePath,int type, int locationAddress);
}
