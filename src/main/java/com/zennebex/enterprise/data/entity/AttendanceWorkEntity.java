/*
 * Pairs a list of per-day clock records with one summary bean for a worker. The nested
 * WorkerMonthMapBean keeps day counts, hours and status as ints, so unset values read 0 rather
 * than null, while face image, group, uuid and name stay Strings. Both outer fields start null and
 * hold whatever list or bean is passed in.
 */
package com.zennebex.enterprise.data.entity;

import java.io.Serializable;
import java.util.List;

public class AttendanceWorkEntity extends BaseEntity {
    private List<AttMobInfoEntity> attMobInfoDtos;
    private WorkerMonthMapBean workerMonthMap;

    public List<AttMobInfoEntity> getAttMobInfoDtos() {
        return attMobInfoDtos;
    }

    public WorkerMonthMapBean getWorkerMonthMap() {
        return workerMonthMap;
    }

    public void setAttMobInfoDtos(List<AttMobInfoEntity> attMobInfoDtos) {
        this.attMobInfoDtos = attMobInfoDtos;
    }

    public void setWorkerMonthMap(WorkerMonthMapBean workerMonthMap) {
        this.workerMonthMap = workerMonthMap;
    }

    /**
     * Implements Serializable itself because it is a field of a Serializable entity. A
     * non-serializable field type would make serializing the outer entity fail.
     */
    public static class WorkerMonthMapBean implements Serializable {
        /**
         * Zero by default, so a 0 here cannot be told apart from a value that was never set.
         */
        private int absenceDay;
        private String faceImg;
        private String groupName;
        private String inOutUuid;
        private int normalDay;
        private int realDay;
        private int status;
        /**
         * Holds whole numbers only, so a total such as 7.5 cannot be stored. The similar bean in
         * AttendanceWorkDayEntity keeps this value as a String instead.
         */
        private int workHours;
        private String workerName;

        public int getAbsenceDay() {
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

        public int getNormalDay() {
            return normalDay;
        }

        public int getRealDay() {
            return realDay;
        }

        public int getStatus() {
            return status;
        }

        public int getWorkHours() {
            return workHours;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setAbsenceDay(int absenceDay) {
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

        public void setNormalDay(int normalDay) {
            this.normalDay = normalDay;
        }

        public void setRealDay(int realDay) {
            this.realDay = realDay;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWorkHours(int workHours) {
            this.workHours = workHours;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }

}
