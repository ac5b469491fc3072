/*
 * Sends the add request; projectUuid comes first, followed by the form fields in service order.
 */
package com.zennebex.enterprise.ui.project.manage;

public interface ProjectAddInteractor {

    void addProject( String projectUuid, String unitId, String unitName, String address,
            String startDateStr, String endDateStr, String remark, String constructorId, String supervisorId );

}
