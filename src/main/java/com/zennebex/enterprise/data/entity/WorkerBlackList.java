/*
 * Packages a blacklist result: a list of WorkerBlackItem entries, each naming a worker, a project,
 * a reason, a remark and a createTime, plus a Config holding canNext and a message. Both nested
 * classes are static, so each can be built on its own and then attached through the outer setters
 * or the two-argument constructor. Every field is stored and returned by reference, with no copies
 * or checks.
 */
package com.zennebex.enterprise.data.entity;

import java.util.List;

public class WorkerBlackList extends BaseEntity {
    /**
     * The list is kept by reference, so changing it after setBlackList or the constructor also
     * changes this object; after the no-argument constructor it is null, not empty.
     */
    private List<WorkerBlackItem> blackList;
    private Config config;

    public WorkerBlackList() {
    }

    public static class WorkerBlackItem extends BaseEntity {
        private String workerUuid;         // 工人Uuid
        private String workerName;         // 工人名称
        private String projectUuid;        // 项目Uuid
        private String projectName;        //项目名称
        private String reason;               // 原因
        private String remark;              //说明
        private String createTime;           //时间

        public WorkerBlackItem() {
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectUuid() {
            return projectUuid;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerUuid() {
            return workerUuid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectUuid(String projectUuid) {
            this.projectUuid = projectUuid;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerUuid(String workerUuid) {
            this.workerUuid = workerUuid;
        }

        /**
         * Seven String parameters in field declaration order; because they share one type, swapped
         * arguments compile without error, so call sites must keep this exact order.
         */
        public WorkerBlackItem(String workerUuid, String workerName, String projectUuid, String projectName, String reason, String remark, String createTime) {
            this.workerUuid = workerUuid;
            this.workerName = workerName;
            this.projectUuid = projectUuid;
            this.projectName = projectName;
            this.reason = reason;
            this.remark = remark;
            this.createTime = createTime;
        }
    }

    public static class Config extends BaseEntity {
        /**
         * canNext is an Integer, unlike the int counters in the other classes, so an unset value
         * reads as null and unboxing it into an int throws NullPointerException.
         */
        private Integer canNext;       //canNext 是否允许继续录入
        private String message;         //message 提示

        public Config() {
        }

        public Integer getCanNext() {
            return canNext;
        }

        public String getMessage() {
            return message;
        }

        public void setCanNext(Integer canNext) {
            this.canNext = canNext;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Arguments go in field order, canNext then message, and either may be null.
         */
        public Config(Integer canNext, String message) {
            this.canNext = canNext;
            this.message = message;
        }
    }

    public List<WorkerBlackItem> getBlackList() {
        return blackList;
    }

    public Config getConfig() {
        return config;
    }

    public void setBlackList(List<WorkerBlackItem> blackList) {
        this.blackList = blackList;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public WorkerBlackList(List<WorkerBlackItem> blackList, Config config) {
        this.blackList = blackList;
        this.config = config;
    }
}
