/*
 * Holds an unread flag and three unread counts. hasUnread is a separate field, not computed from
 * the counts, so whoever sets the counts must set it too for the two to agree.
 */
package com.telribex.gamers.model;

public class UnReadMsg {
    private boolean hasUnread;
    private int comUnreadCount;
    private int replyUnreadCount;
    private int sysUnreadCount;

    public boolean isHasUnread() {
        return hasUnread;
    }

    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }

    public int getComUnreadCount() {
        return comUnreadCount;
    }

    public void setComUnreadCount(int comUnreadCount) {
        this.comUnreadCount = comUnreadCount;
    }

    public int getReplyUnreadCount() {
        return replyUnreadCount;
    }

    public void setReplyUnreadCount(int replyUnreadCount) {
        this.replyUnreadCount = replyUnreadCount;
    }

    public int getSysUnreadCount() {
        return sysUnreadCount;
    }

    public void setSysUnreadCount(int sysUnreadCount) {
        this.sysUnreadCount = sysUnreadCount;
    }
}
