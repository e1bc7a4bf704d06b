/*
 * Pairs a message type code with its unread count; both are primitive ints that read as 0 until
 * set.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 消息对应的未读信息
 */
public class MessageUnreadBean {
    public int getMsgType() {
        return msgType;
    }

    /**
     * 消息类型
     */
    private int msgType;

    /**
     * 未读数
     */
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
