/*
 * Calls the scope-project screen makes, mirroring ScopeProjectPresenterApi with the same
 * seven-string upload signature.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface ScopeProjectProxyApi {

    void uploadSignInfo(String companyId, String uid, String account, String attendanceId, String signId, String projectId, String geofenceId);

    void loadScopeProject(String geofenceId);
}
