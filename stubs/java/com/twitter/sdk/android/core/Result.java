// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Result (not served by any registry).
package com.twitter.sdk.android.core;

public class Result<T> {
    /**
     * Twitter Kit's Result also keeps the retrofit Response; this one keeps only data.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
