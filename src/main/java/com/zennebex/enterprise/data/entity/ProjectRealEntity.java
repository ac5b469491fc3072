/*
 * Holds four int counts: inCount, outCount, realNameCount and notRealNameCount. Each is 0 until
 * set, and nothing here keeps them consistent with one another, so any total must be computed by
 * the caller.
 */
package com.zennebex.enterprise.data.entity;

/**
 * 项目人数
 */
public class ProjectRealEntity extends BaseEntity {
    private int inCount;
    private int notRealNameCount;
    private int outCount;
    private int realNameCount;

    public int getInCount() {
        return inCount;
    }

    public int getNotRealNameCount() {
        return notRealNameCount;
    }

    public int getOutCount() {
        return outCount;
    }

    public int getRealNameCount() {
        return realNameCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public void setNotRealNameCount(int notRealNameCount) {
        this.notRealNameCount = notRealNameCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public void setRealNameCount(int realNameCount) {
        this.realNameCount = realNameCount;
    }
}
