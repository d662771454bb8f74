/*
 * Immutable event naming one message by id, together with the message tab it belongs to.
 */
package com.telribex.gamers.event;

/**
 * A message was read or deleted.
 */
public class ReadMessageEvent {
    private final long msgId;
    private final int tabType;

    public ReadMessageEvent(long msgId, int tabType) {
        this.msgId = msgId;
        this.tabType = tabType;
    }

    public long getMsgId() {
        return msgId;
    }
}
