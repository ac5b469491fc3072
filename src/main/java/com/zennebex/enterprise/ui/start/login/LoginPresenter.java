/*
 * Declares the login entry point that the login screen calls.
 */
package com.zennebex.enterprise.ui.start.login;

public interface LoginPresenter {

    void login(String phoneNumber, String password);
}
