package com.zennebex.enterprise.ui.sign.mvp;

/**
 * Loads scope groups by project uuid and scope uuid.
 */
public interface SignGroupPresenterApi {

    void loadGroups(String projectUuid, String scopeUuid);
}
