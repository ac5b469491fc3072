/*
 * Single call of the group screen: load groups for a project uuid and a scope uuid.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface SignGroupProxyApi {
    void loadGroups(String projectUuid, String scopeUuid);

}
