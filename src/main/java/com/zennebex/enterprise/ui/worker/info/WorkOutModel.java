/*
 * Declares two loads: a worker's details by in/out UUID, and auto-leave data by worker and
 * project.
 */
package com.zennebex.enterprise.ui.worker.info;

public interface WorkOutModel {
    void fetchWorkDetail(String inOutUuid);

    void fetchAutoOut(String workerUuid , String projectUuid);
}
