package com.zennebex.enterprise.ui.sign.mvp;

/**
 * Loads scope groups. Page and size are passed as strings.
 */
public interface SignGroupPresenterApi {

    void loadGroups(String page, String size);
}
