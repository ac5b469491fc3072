/*
 * Holds four int counts for one day (absenceNum, normalNum, realNum, workerNum), each set and read
 * through a plain accessor that does no checking.
 */
package com.zennebex.enterprise.data.entity;

public class DayNumberEntity extends BaseEntity {
    /**
     * Each field is a primitive int, so a count that was never set reads as 0. No rule here
     * requires any count to stay within another.
     */
    private int absenceNum;
    private int normalNum;
    private int realNum;
    private int workerNum;

    public int getAbsenceNum() {
        return absenceNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public int getRealNum() {
        return realNum;
    }

    public int getWorkerNum() {
        return workerNum;
    }

    public void setAbsenceNum(int absenceNum) {
        this.absenceNum = absenceNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public void setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
    }
}
