/*
 * Presenter contract with the same submitAutoOut signature and parameter order as AutoOutListener.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface AutoOutPresenter {
    void submitAutoOut(String checkInUuid, String subUuid, String imagePath, int type, int locationAddress);
}
