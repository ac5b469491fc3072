/*
 * Declares the loads the personal-info screen asks its presenter for.
 */
package com.zennebex.enterprise.ui.my.info;

public interface MyInfoPresenter {

    /**
     * 加载个人信息
     */
    void loadMyInfo();

    /**
     * 加载消息数
     */
    void loadMessageCount();
}
