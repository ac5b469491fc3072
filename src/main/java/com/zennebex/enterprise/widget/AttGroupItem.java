package com.zennebex.enterprise.widget;

/**
 * An entry of the group picker: its name, uuid and checked state.
 */
public interface AttGroupItem {
    String getItemName();

    String getItemUuid();

    boolean isCheck();

    void setCheck(boolean check);
}
