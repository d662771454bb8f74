/*
 * Retrofit callback that shows the news section of the game detail fragment when the news request
 * returns. A usable list is stored in the fragment and rendered through a NewsAdapter built from
 * the list and the game, on a vertical layout. The header gets a left icon and a "more news"
 * label. An erroring, empty or failed result hides the whole news layout.
 */
package com.telribex.gamers.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.NewsAdapter;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.util.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GameInfoNewsCallback implements Callback<Ret<RetData<GameNews>>> {
    final GameInfoFragment fragment;

    GameInfoNewsCallback(GameInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Ret<RetData<GameNews>>> call, Response<Ret<RetData<GameNews>>> response) {
        // getString and getResources on a detached fragment throw, so the callback does nothing
        // unless isAdded is true.
        if (this.fragment.isAdded()) {
            if (response == null || response.body() == null || response.body().getErrNo() != 0 || response.body().getRetData() == null || response.body().getRetData().getList() == null || response.body().getRetData().getList().size() <= 0) {
                UiUtils.hideView(this.fragment.mRlayoutNews);
                return;
            }
            this.fragment.newsList = response.body().getRetData().getList();
            // more_news is used as a format whose one argument is the game's newsCount, so the
            // label shows the game's total rather than the size of the returned list.
            this.fragment.mTxtMoreNews.setText(String.format(this.fragment.getString(R.string.more_news), Integer.valueOf(this.fragment.game.getNewsCount())));
            Drawable drawableLeft = ContextCompat.getDrawable(this.fragment.context, R.drawable.news_icon);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // fixed first: len_28 wide by len_24 tall.
            drawableLeft.setBounds(0, 0, this.fragment.getResources().getDimensionPixelOffset(R.dimen.len_28), this.fragment.getResources().getDimensionPixelOffset(R.dimen.len_24));
            this.fragment.mTxtGameNewsTitle.setCompoundDrawables(drawableLeft, null, null, null);
            this.fragment.newsAdapter = new NewsAdapter(this.fragment.newsList, this.fragment.game);
            this.fragment.newsAdapter.setFromPosition(26);
            this.fragment.mRecycleviewNews.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
            this.fragment.mRecycleviewNews.setAdapter(this.fragment.newsAdapter);
        }
    }

    @Override
    public void onFailure(Call<Ret<RetData<GameNews>>> call, Throwable t) {
        if (this.fragment.isAdded()) {
            UiUtils.hideView(this.fragment.mRlayoutNews);
        }
    }
}
