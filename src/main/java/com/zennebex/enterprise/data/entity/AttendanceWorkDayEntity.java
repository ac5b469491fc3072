/*
 * Groups a worker's per-day clock records, a summary bean and a list of day strings. The summary
 * uses its own nested WorkerMonthMapBean, whose counts and hours are Strings, so it cannot be
 * swapped with the same-named bean in AttendanceWorkEntity, which stores them as ints. The lists
 * and the bean are held by reference as set, and all start null.
 */
package com.zennebex.enterprise.data.entity;

import java.util.List;

public class AttendanceWorkDayEntity extends BaseEntity {
    private List<AttMobInfoEntity> attMobInfoDtos;
    /**
     * The accessors expose this field as workerMonthMap. Anything mapping by field name sees
     * workerMap, while anything using getters and setters sees workerMonthMap.
     */
    private AttendanceWorkDayEntity.WorkerMonthMapBean workerMap;
    /**
     * No link to attMobInfoDtos is enforced, so the two lists may differ in length.
     */
    private List<String> dayList;
    public List<AttMobInfoEntity> getAttMobInfoDtos() {
        return attMobInfoDtos;
    }

    public List<String> getDayList() {
        return dayList;
    }

    public WorkerMonthMapBean getWorkerMonthMap() {
        return workerMap;
    }

    public void setAttMobInfoDtos(List<AttMobInfoEntity> attMobInfoDtos) {
        this.attMobInfoDtos = attMobInfoDtos;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }

    public void setWorkerMonthMap(WorkerMonthMapBean workerMap) {
        this.workerMap = workerMap;
    }

    /**
     * Must be Serializable on its own because an instance sits in a field of this Serializable
     * entity. Otherwise serializing the outer object fails with NotSerializableException.
     */
    public static class WorkerMonthMapBean implements java.io.Serializable {
        private String absenceDay;
        private String faceImg;
        private String groupName;
        private String inOutUuid;
        private String normalDay;
        private String realDay;
        /**
         * Primitive int, so it reads 0 when never set, unlike the String fields beside it, which
         * read null.
         */
        private int status;
        private String workHours;
        private String workerName;

        public String getAbsenceDay() {
            return absenceDay;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getInOutUuid() {
            return inOutUuid;
        }

        public String getNormalDay() {
            return normalDay;
        }

        public String getRealDay() {
            return realDay;
        }

        public int getStatus() {
            return status;
        }

        public String getWorkHours() {
            return workHours;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setAbsenceDay(String absenceDay) {
            this.absenceDay = absenceDay;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setInOutUuid(String inOutUuid) {
            this.inOutUuid = inOutUuid;
        }

        public void setNormalDay(String normalDay) {
            this.normalDay = normalDay;
        }

        public void setRealDay(String realDay) {
            this.realDay = realDay;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }

}
