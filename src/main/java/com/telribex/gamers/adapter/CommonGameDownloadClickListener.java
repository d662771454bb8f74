/*
 * Opens a game's download URL with an ACTION_VIEW intent, then records the click with EventTracker
 * and CommentActions.recordDownload. Any exception, such as a null URL or no activity able to
 * handle the intent, is caught and ignored, and the tracking calls after it are skipped.
 */
package com.telribex.gamers.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.UrlSource;
import com.telribex.gamers.util.CommentActions;

class CommonGameDownloadClickListener implements View.OnClickListener {

    final CommonGameAdapter outerAdapter;
    final Game game;

    CommonGameDownloadClickListener(CommonGameAdapter outerAdapter, Game game) {
        this.outerAdapter = outerAdapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        String url = game.getDownloadUrl();
        try {
            Uri uri = Uri.parse(url.trim());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            outerAdapter.context.startActivity(intent);
            // The game's URL source string picks which of the two EventTracker calls records the
            // click; both get the adapter's fromPosition.
            if (UrlSource.GOOGLE.getSource().equals(game.getUrlSource())) {
                EventTracker.trackGameClickFrom(game, outerAdapter.fromPosition);
            } else {
                EventTracker.trackGameFromClick(game, outerAdapter.fromPosition);
            }
            CommentActions.recordDownload(game);
        } catch (Exception ex) {

        }
    }

}
