/*
 * Handles a page of game comments for GameCommentFragment. After the content is shown, a valid
 * reply updates the score summary for online games, stores the list on the fragment and passes it
 * on as a first page or a later page. Invalid replies and transport failures both go to
 * handleRequestError with the current page.
 */
package com.telribex.gamers.fragment;

import com.telribex.gamers.event.CommentCountEvent;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.GameType;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.model.ScoreEntry;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameCommentCallback implements Callback<Ret<RetData<Comment>>> {
    final GameCommentFragment fragment;

    GameCommentCallback(GameCommentFragment owner) {
        fragment = owner;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Comment>>> call, final Response<Ret<RetData<Comment>>> response) {
        fragment.showContent();
        if (response != null && response.body() != null && response.body().getErrNo() == 0 && response.body().getRetData() != null) {
            // The score summary comes from the same reply and is read only for online games; for
            // other game types the summary is left untouched.
            if (fragment.game.getGameType() == GameType.ONLINE.getType()) {
                ScoreEntry entry = response.body().getRetData().getScoreInfo();
                fragment.updateScoreSummary(entry);
            }
            fragment.comments = response.body().getRetData().getList();
            if (fragment.page == 0) {
                fragment.onCommentsReceived(true, fragment.comments);
                // The count event carries only the size of this first page: if the first page
                // holds 20 comments, the event says 20. It is not posted when the list is empty or
                // missing.
                if (fragment.comments != null && fragment.comments.size() > 0)
                    EventBus.getDefault().post(new CommentCountEvent(fragment.comments.size(), fragment.game.getGameId()));
            } else {
                fragment.onCommentsReceived(false, fragment.comments);
            }
        } else {
            fragment.handleRequestError(fragment.page);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Comment>>> call, Throwable t) {
        fragment.showContent();
        fragment.handleRequestError(fragment.page);
    }
}
