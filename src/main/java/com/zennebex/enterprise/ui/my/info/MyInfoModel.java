/*
 * Declares the two loads a model runs: profile and unread message count.
 */
package com.zennebex.enterprise.ui.my.info;

public interface MyInfoModel {

    /**
     * 加载个人信息
     */
    void loadMyInfo();

    void loadMessageCount();

}
