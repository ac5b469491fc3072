/*
 * Operations the scope-project proxy forwards: save a distance scope from seven identifiers, or
 * load one scope project.
 */
package com.zennebex.enterprise.ui.sign.mvp;

public interface ScopeProjectPresenterApi {

    void uploadSignInfo(String companyId, String uid, String account, String attendanceId, String signId, String projectId, String geofenceId);

    void loadScopeProject(String geofenceId);
}
