package com.telribex.gamers.model;

/**
 * Envelope of every APIService reply: errNo 0 means success, retMsg carries the server's
 * message and retData the payload, which stays null when the reply has none.
 */
public class Ret<T> {
    private int errNo;
    private String retMsg;
    private T retData;

    public int getErrNo() {
        return errNo;
    }

    public String getRetMsg() {
        return retMsg;
    }

    /**
     * Null when the reply has no payload, so check for null before use, even when errNo is 0.
     */
    public T getRetData() {
        return retData;
    }

    /**
     * Same value as getRetData.
     */
    public T getData() {
        return retData;
    }
}
