/*
 * Declares the one operation that starts a login from a phone number and password.
 */
package com.zennebex.enterprise.ui.start.login;

public interface LoginModel {
    void login(String phoneNumber, String password);
}
