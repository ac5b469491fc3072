/*
 * Wraps one result string, given to the constructor and replaceable through the setter. Nothing
 * here checks or splits its contents.
 */
package com.zennebex.enterprise.event;

import com.zennebex.enterprise.data.entity.BaseEntity;

/**
 * 选择完成广播
 */
public class SelectionCheckEvent extends BaseEntity {

    /**
     * 选择的结果
     */
    private String selectStr;

    public SelectionCheckEvent(String selectStr){
        this.selectStr = selectStr;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    /**
     * Prints the result inside quotes. A null value appears as selectStr='null', which is not the
     * same as an empty string.
     */
    @Override
    public String toString() {
        return "SelectionCheckEvent{" +
                "selectStr='" + selectStr + '\'' +
                '}';
    }
}
