/*
 * Connects GameInfoFragment's seventeen view fields to the views with matching ids in the given
 * source, and clears them all on unbind. Each field is found with findRequiredView and, if typed
 * more narrowly than View, converted with castView; the quoted text names the field in any lookup
 * error. The "more news" text view also gets a click listener built from this binder and the
 * target.
 */
package com.telribex.gamers.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telribex.gamers.R;
import com.telribex.gamers.widget.ExpandableTextView;

public class GameInfoFragment$$ViewBinder<T extends GameInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each pair finds the view by id, then casts it to the field's declared type.
        view = finder.findRequiredView(source, R.id.ll_image_display, "field 'mLlImageDisplay'");
        target.mLlImageDisplay = finder.castView(view, R.id.ll_image_display, "field 'mLlImageDisplay'");
        view = finder.findRequiredView(source, R.id.hsc_image_display, "field 'mHscImageDisplay'");
        target.mHscImageDisplay = finder.castView(view, R.id.hsc_image_display, "field 'mHscImageDisplay'");
        view = finder.findRequiredView(source, R.id.txt_game_desc_title, "field 'mTxtGameDescTitle'");
        target.mTxtGameDescTitle = finder.castView(view, R.id.txt_game_desc_title, "field 'mTxtGameDescTitle'");
        view = finder.findRequiredView(source, R.id.txt_game_desc, "field 'mTxtGameDesc'");
        target.mTxtGameDesc = finder.castView(view, R.id.txt_game_desc, "field 'mTxtGameDesc'");
        view = finder.findRequiredView(source, R.id.llayout_main, "field 'mLlayoutMain'");
        target.mLlayoutMain = finder.castView(view, R.id.llayout_main, "field 'mLlayoutMain'");
        view = finder.findRequiredView(source, R.id.llayout_display, "field 'mLlayoutDisplay'");
        target.mLlayoutDisplay = finder.castView(view, R.id.llayout_display, "field 'mLlayoutDisplay'");
        view = finder.findRequiredView(source, R.id.txt_game_evaluation, "field 'mTxtGameEvaluation'");
        target.mTxtGameEvaluation = finder.castView(view, R.id.txt_game_evaluation, "field 'mTxtGameEvaluation'");
        view = finder.findRequiredView(source, R.id.txt_game_evaluation_title, "field 'mTxtGameEvaluationTitle'");
        target.mTxtGameEvaluationTitle = finder.castView(view, R.id.txt_game_evaluation_title, "field 'mTxtGameEvaluationTitle'");
        view = finder.findRequiredView(source, R.id.txt_game_news_title, "field 'mTxtGameNewsTitle'");
        target.mTxtGameNewsTitle = finder.castView(view, R.id.txt_game_news_title, "field 'mTxtGameNewsTitle'");
        // The description names both the field and the onClick method, since this view carries
        // both.
        view = finder.findRequiredView(source, R.id.txt_more_news, "field 'mTxtMoreNews' and method 'onClick'");
        target.mTxtMoreNews = finder.castView(view, R.id.txt_more_news, "field 'mTxtMoreNews'");
        // The listener gets the raw view found above, which is the same view assigned to
        // mTxtMoreNews.
        view.setOnClickListener(new GameInfoClickForwarder(this, target));
        view = finder.findRequiredView(source, R.id.recycleview_news, "field 'mRecycleviewNews'");
        target.mRecycleviewNews = finder.castView(view, R.id.recycleview_news, "field 'mRecycleviewNews'");
        view = finder.findRequiredView(source, R.id.rlayout_news, "field 'mRlayoutNews'");
        target.mRlayoutNews = finder.castView(view, R.id.rlayout_news, "field 'mRlayoutNews'");
        view = finder.findRequiredView(source, R.id.recycleview_comments, "field 'mRecycleviewComments'");
        target.mRecycleviewComments = finder.castView(view, R.id.recycleview_comments, "field 'mRecycleviewComments'");
        view = finder.findRequiredView(source, R.id.recycleview_other_games, "field 'mRecycleviewOtherGames'");
        target.mRecycleviewOtherGames = finder.castView(view, R.id.recycleview_other_games, "field 'mRecycleviewOtherGames'");
        view = finder.findRequiredView(source, R.id.txt_other_games, "field 'mTxtOtherGames'");
        target.mTxtOtherGames = finder.castView(view, R.id.txt_other_games, "field 'mTxtOtherGames'");
        // The divider fields are typed as plain View, so the found view is assigned without
        // castView.
        view = finder.findRequiredView(source, R.id.divider_comments, "field 'mDividerComments'");
        target.mDividerComments = view;
        view = finder.findRequiredView(source, R.id.divider_other_games, "field 'mDividerOtherGames'");
        target.mDividerOtherGames = view;
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so no view is held after unbinding.
        target.mLlImageDisplay = null;
        target.mHscImageDisplay = null;
        target.mTxtGameDescTitle = null;
        target.mTxtGameDesc = null;
        target.mLlayoutMain = null;
        target.mLlayoutDisplay = null;
        target.mTxtGameEvaluation = null;
        target.mTxtGameEvaluationTitle = null;
        target.mTxtGameNewsTitle = null;
        target.mTxtMoreNews = null;
        target.mRecycleviewNews = null;
        target.mRlayoutNews = null;
        target.mRecycleviewComments = null;
        target.mRecycleviewOtherGames = null;
        target.mTxtOtherGames = null;
        target.mDividerComments = null;
        target.mDividerOtherGames = null;
    }
}
