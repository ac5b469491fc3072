/*
 * Declares the two work-type loads, both keyed by a project uuid, that WorkTypeFetcher performs.
 */
package com.zennebex.enterprise.ui.comm.worktype;

public interface WorkTypeLoader {

    void loadWorkTypes(String projectUuid);

    void loadWorkTypesByUuid(String projectUuid);

}
