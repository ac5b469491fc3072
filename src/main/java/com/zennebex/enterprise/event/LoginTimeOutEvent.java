package com.zennebex.enterprise.event;

/**
 * 登录失效通知
 */
public class LoginTimeOutEvent {
}
