package com.zennebex.enterprise.event;

/**
 * 未读消息数: posted with the server's unread count, which may be null.
 */
public class OnMessageCountEvent {

    private final Integer count;

    public OnMessageCountEvent(Integer count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }
}
