/*
 * Checks that a URL can be opened by opening and closing its stream, returning 1 on success; a
 * malformed URL or failed connection instead surfaces as the thrown exception.
 */
package com.telribex.gamers.util;

import java.net.URL;
import java.util.concurrent.Callable;

final class UrlChecker implements Callable {
    final String url;

    UrlChecker(String url) {
        this.url = url;
    }

    @Override
    public Object call() throws Exception {
        return checkUrl();
    }

    public Integer checkUrl() throws Exception {
        URL url = new URL(this.url);
        // Only whether the open succeeds matters; no content is read.
        url.openStream().close();
        return 1;
    }

}
