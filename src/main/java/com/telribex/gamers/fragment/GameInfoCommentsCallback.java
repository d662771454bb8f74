/*
 * Retrofit callback that fills the comments list on the game detail fragment when the comments
 * request returns. A usable response stores the list in the fragment. It then builds a
 * CommentAdapter from the game's type, with the fragment as its action listener, and attaches it
 * with a vertical LinearLayoutManager. An erroring, empty or failed request hides both the
 * comments divider and the list instead.
 */
package com.telribex.gamers.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.telribex.gamers.adapter.CommentAdapter;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameInfoCommentsCallback implements Callback<Ret<RetData<Comment>>> {
    final GameInfoFragment fragment;

    GameInfoCommentsCallback(GameInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Ret<RetData<Comment>>> call, Response<Ret<RetData<Comment>>> response) {
        // A response can arrive after the fragment is detached, so no view or activity is touched
        // unless isAdded is true.
        if (this.fragment.isAdded()) {
            // A missing body, any non-zero errNo, missing data, a null list or an empty list all
            // count as nothing to show.
            if (response == null || response.body() == null || response.body().getErrNo() != 0 || response.body().getRetData() == null || response.body().getRetData().getList() == null || response.body().getRetData().getList().size() <= 0) {
                UiUtils.hideView(this.fragment.mDividerComments);
                UiUtils.hideView(this.fragment.mRecycleviewComments);
                return;
            }
            this.fragment.commentList = response.body().getRetData().getList();
            this.fragment.commentAdapter = new CommentAdapter(this.fragment.game.getGameType());
            this.fragment.commentAdapter.setOnCommentActionListener(this.fragment);
            this.fragment.commentAdapter.setNewData(this.fragment.commentList);
            this.fragment.mRecycleviewComments.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
            this.fragment.mRecycleviewComments.setAdapter(this.fragment.commentAdapter);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<Comment>>> call, Throwable t) {
        if (this.fragment.isAdded()) {
            UiUtils.hideView(this.fragment.mDividerComments);
            UiUtils.hideView(this.fragment.mRecycleviewComments);
        }
    }
}
