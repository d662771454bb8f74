/*
 * Shows the info tab for one game, read from the "game" argument: a sideways strip of screenshots,
 * description and evaluation text, and three short lists filled by separate network requests.
 * onCreateView binds the views with ButterKnife, builds the picture strip or hides it, then
 * bindSections fills the texts and fires the news, comment and other-game requests. Each request
 * is enqueued with a callback that holds this fragment, and the adapter and list fields are
 * package-visible for that use. Comment row actions return through onEvent, and the "more news"
 * click is posted on EventBus.
 */
package com.telribex.gamers.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.ResponseActivity;
import com.telribex.gamers.adapter.CommentAdapter;
import com.telribex.gamers.adapter.NewsAdapter;
import com.telribex.gamers.adapter.OtherGameAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.event.MoreNewsEvent;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.widget.ExpandableTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GameInfoFragment extends Fragment implements CommentActionListener {

    @Bind(R.id.ll_image_display)
    LinearLayout mLlImageDisplay;
    @Bind(R.id.hsc_image_display)
    HorizontalScrollView mHscImageDisplay;
    @Bind(R.id.txt_game_desc_title)
    TextView mTxtGameDescTitle;
    @Bind(R.id.txt_game_desc)
    TextView mTxtGameDesc;
    @Bind(R.id.llayout_main)
    LinearLayout mLlayoutMain;
    @Bind(R.id.llayout_display)
    LinearLayout mLlayoutDisplay;
    @Bind(R.id.txt_game_evaluation)
    ExpandableTextView mTxtGameEvaluation;
    @Bind(R.id.txt_game_evaluation_title)
    TextView mTxtGameEvaluationTitle;
    @Bind(R.id.txt_game_news_title)
    TextView mTxtGameNewsTitle;
    @Bind(R.id.txt_more_news)
    TextView mTxtMoreNews;
    @Bind(R.id.recycleview_news)
    RecyclerView mRecycleviewNews;
    @Bind(R.id.rlayout_news)
    RelativeLayout mRlayoutNews;
    @Bind(R.id.recycleview_comments)
    RecyclerView mRecycleviewComments;
    @Bind(R.id.recycleview_other_games)
    RecyclerView mRecycleviewOtherGames;
    @Bind(R.id.txt_other_games)
    TextView mTxtOtherGames;
    @Bind(R.id.divider_comments)
    View mDividerComments;
    @Bind(R.id.divider_other_games)
    View mDividerOtherGames;

    /**
     * Set in onAttach, which runs before onCreateView, so drawable and image-view creation below
     * can use it.
     */
    Context context;
    Game game;
    List<GameNews> newsList = null;
    List<Comment> commentList = null;
    List<Game> otherGamesList = null;
    NewsAdapter newsAdapter;
    CommentAdapter commentAdapter;
    OtherGameAdapter otherGamesAdapter;

    @Override
    @Nullable
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_game_info, container, false);
        // Must come before any view field is used; the views are only assigned here.
        ButterKnife.bind(this, convertView);
        game = (Game) getArguments().getSerializable("game");
        if (game != null) {
            // A null picture list hides the whole display block; an empty list leaves it shown
            // with no images.
            if (game.getGamePics() != null)
                showGamePics();
            else
                UiUtils.hideView(mLlayoutDisplay);
            bindSections();
            // 26 is passed to the tracker as given and is also sent as fromPosition in onEvent.
            if (getUserVisibleHint() && game != null)
                EventTracker.trackGameDetailTabClick(game, 26);
        }
        return convertView;
    }

    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && game != null)
            EventTracker.trackGameDetailTabClick(game, 26);
    }

    /**
     * Each text section is shown with a 24-unit icon when it has text, and both title and body are
     * hidden when it does not.
     */
    private void bindSections () {
        if (!TextUtils.isEmpty(game.getGameDesc())) {
            mTxtGameDesc.setText(game.getGameDesc());
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would have zero size and not appear.
            Drawable descIcon = ContextCompat.getDrawable(context, R.drawable.game_dec_icon);
            descIcon.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_24),
                    getResources().getDimensionPixelOffset(R.dimen.len_24));
            mTxtGameDescTitle.setCompoundDrawables(descIcon, null, null, null);
        } else {
            UiUtils.hideView(mTxtGameDescTitle);
            UiUtils.hideView(mTxtGameDesc);
        }

        if (!TextUtils.isEmpty(game.getGameEval())) {
            mTxtGameEvaluation.setText(game.getGameEval());
            Drawable drawable = ContextCompat.getDrawable(
                    context, R.drawable.evaluation_icon);
            drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_24),
                    getResources().getDimensionPixelOffset(R.dimen.len_24));
            mTxtGameEvaluationTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            UiUtils.hideView(mTxtGameEvaluation);
            UiUtils.hideView(mTxtGameEvaluationTitle);
        }
        // The three requests are independent and may complete in any order.
        loadNews();
        loadComments();
        loadOtherGames();
    }


    private void loadNews () {
        // Asks for page 0 with 3 items for this game; note the game id comes last here.
        ApiClient.getInstance().getGameNewsList(0, 3, game.getGameId()).enqueue(
                new GameInfoNewsCallback(this)
        );
    }


    private void loadComments () {
        // Only a five-comment preview, page 0, unlike the paged comment tab.
        ApiClient.getInstance().getCommentList(game.getGameId(), 0, 5).enqueue(
                new GameInfoCommentsCallback(this)
        );
    }


    private void loadOtherGames () {
        // Asks for up to 100 other games in one request, page 0.
        ApiClient.getInstance().getOtherGameList(0, 100, game.getGameId()).enqueue(
                new GameInfoOtherGamesCallback(this)
        );
    }


    /**
     * Adds one image view per picture URL to the strip, in list order.
     */
    private void showGamePics () {
        ImageView picView;
        LinearLayout.LayoutParams params;
        List<String> picUrls = game.getGamePics();
        if (picUrls != null && picUrls.size() > 0) {
            for (int i = 0; i < picUrls.size(); i++) {
                String picUrl = picUrls.get(i);
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Every picture but the last gets a right margin, so gaps fall only between
                // images. With 3 pictures, indexes 0 and 1 get the margin.
                if (i != picUrls.size() - 1)
                    params.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_32), 0);
                picView = new ImageView(context);
                picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                picView.setAdjustViewBounds(true);
                picView.setLayoutParams(params);
                ImageLoaderUtils.displayBasicImage(picUrl, picView, R.drawable.img_default_bg);
                // The listener is given the picture's index so a click can tell which image was
                // chosen.
                picView.setOnClickListener(new ImagePreviewClickListener(this, i));
                mLlImageDisplay.addView(picView);
            }
        }
    }


    @OnClick(R.id.txt_more_news)
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.txt_more_news:
                // The click is tracked before the event is posted.
                EventTracker.trackGameDetailClick(game);
                // Posts a MoreNewsEvent carrying no data. This fragment does nothing more with
                // the click.
                EventBus.getDefault().post(new MoreNewsEvent());
                break;
        }
    }


    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Same handling as the comment tab, but sends fromPosition 26; non-Comment objects are
     * ignored, code 0 toggles the like, 1 opens the comment and 2 opens it with isReply set.
     */
    @Override
    public void onEvent (int eventCode, Object object) {
        if (object == null || !(object instanceof Comment))
            return;
        Comment comment = (Comment) object;
        switch (eventCode) {
            case 0:
                if (comment.isAgreed())
                    CommentActions.cancelAgreeComment(context, comment);
                else
                    CommentActions.agreeComment(context, comment, game);
                break;
            case 1:
                Intent intent = new Intent(getContext(), ResponseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comment", comment);
                bundle.putSerializable("game", game);
                bundle.putInt("fromPosition", 26);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getContext(), ResponseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("comment", comment);
                bundle.putSerializable("game", game);
                bundle.putInt("fromPosition", 26);
                intent.putExtras(bundle);
                intent.putExtra("isReply", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
