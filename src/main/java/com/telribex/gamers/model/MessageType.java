/*
 * Message-type and message-tab constants; the groups reuse values, since 3 is both
 * USER_MESSAGE_TYPE_REMINDER and USER_MESSAGE_TAB_COMMENT, so compare only within one group.
 */
package com.telribex.gamers.model;

public class MessageType {
    public static final int USER_MESSAGE_TYPE_AGREE = 1;//点赞
    public static final int USER_MESSAGE_TYPE_REPLY = 2;//回复
    public static final int USER_MESSAGE_TYPE_REMINDER = 3;//点赞回复
    public static final int USER_MESSAGE_TAB_COMMENT=3;//评论
    public static final int USER_MESSAGE_TAB_REPLY=2;//回复
    public static final int USER_MESSAGE_TAB_SYSTEM=1;//系统
}
