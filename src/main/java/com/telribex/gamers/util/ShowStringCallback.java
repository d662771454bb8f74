package com.telribex.gamers.util;

import android.content.Context;

import com.telribex.gamers.interfaces.UrlCallback;

final class ShowStringCallback implements UrlCallback<String> {
    final Context context;

    ShowStringCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onUrlResolved(String result) {
        // The resolved string goes to openReserveDetailByUrl unchanged.
        CommentActions.openReserveDetailByUrl(this.context, result);
    }
}
