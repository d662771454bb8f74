/*
 * Wraps a single redirect lookup for one url as a Callable, so RedirectResolver can run it on an
 * executor thread and wait for the result.
 */
package com.telribex.gamers.register.ad;

import java.util.concurrent.Callable;

final class RedirectCallable implements Callable {
    final String url;

    RedirectCallable(String url) {
        this.url = url;
    }

    @Override
    public Object call() throws Exception {
        return fetchLocation();
    }

    public String fetchLocation() throws Exception {
        return RedirectResolver.getRedirectLocation(url);
    }
}
