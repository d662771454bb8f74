/*
 * Receives a resolved url and hands it, with the context given at construction, to
 * CommentActions.openReserveDetailByUrl.
 */
package com.telribex.gamers.util;

import android.content.Context;

import com.telribex.gamers.interfaces.UrlCallback;

final class ReserveDetailUrlCallback implements UrlCallback<String> {
    final Context context;

    ReserveDetailUrlCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onUrlResolved(String result) {
        CommentActions.openReserveDetailByUrl(this.context, result);
    }
}
