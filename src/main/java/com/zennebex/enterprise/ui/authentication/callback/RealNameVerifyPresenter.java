/*
 * Presenter contract with one call that checks an ID card number together with a name.
 */
package com.zennebex.enterprise.ui.authentication.callback;

public interface RealNameVerifyPresenter {
    /**
     * 校验身份证
     */
    void checkIdCard(String idCard, String name);
}
