package com.meldator.manufacturelib.common.entity;

/**
 * The reply envelope: {"errNum":0,"message":"..","contentBody":{..}}; errNum 0 is success.
 * contentBody is kept as its JSON text and parsed into the task's entity type by ApiResult.
 */
public class KSResponseResult extends KSBaseEntity {
    /**
     * 0 is success; any other value is passed on as the ApiResult code.
     */
    private int errNum;
    private String message;
    /**
     * Kept as text; ApiResult.setData parses it and leaves data null when it is missing or
     * unreadable.
     */
    private String contentBody;

    public KSResponseResult() {
    }

    public int getErrNum() {
        return errNum;
    }

    public void setErrNum(int errNum) {
        this.errNum = errNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContentBody() {
        return contentBody;
    }

    public void setContentBody(String contentBody) {
        this.contentBody = contentBody;
    }
}
