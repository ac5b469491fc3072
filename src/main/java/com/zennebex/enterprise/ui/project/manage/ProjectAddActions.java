/*
 * Add-form submit; the presenter validates fields and adds the checked project's uuid.
 */
package com.zennebex.enterprise.ui.project.manage;

public interface ProjectAddActions {

    void submitProject( String constructorId, String constructorName, String address,
                        String startDate, String endDate, String remark,
                        String supervisorId, String supervisorName );

}
