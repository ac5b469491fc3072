/*
 * Three sign-info operations: load the code, load details by id, submit an id.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignInfoPresenterApi {

    void loadSignCode();

    void loadSignInfo(String s);

    void submitSign(String s);
}
