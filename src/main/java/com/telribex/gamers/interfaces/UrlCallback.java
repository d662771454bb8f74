/*
 * Callback that receives a url once it has been resolved.
 */
package com.telribex.gamers.interfaces;

public interface UrlCallback<T> {

    void onUrlResolved(T url);

}
