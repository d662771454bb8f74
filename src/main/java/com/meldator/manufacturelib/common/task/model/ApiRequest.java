package com.meldator.manufacturelib.common.task.model;

/**
 * One request of an api task: its body becomes the contentBody of the posted envelope.
 */
public class ApiRequest {
    /**
     * Any object; it is written out as the envelope's contentBody.
     */
    private final Object body;

    public ApiRequest(Object body) {
        this.body = body;
    }

    public Object getBody() {
        return body;
    }
}
