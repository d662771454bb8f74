/*
 * Shows a paged list of comments on one game, passed in as the "game" argument, with a rating
 * summary header added only for online games. initView builds the adapter and list, then
 * loadComments asks ApiClient for page number page with pageSize items per page.
 * onCommentsReceived, handleRequestError and updateScoreSummary take in a delivered page, a failed
 * request and a rating summary. page is the shared state: it grows by one for each delivered page
 * and is reset to 0 when an added-comment or login event arrives over EventBus, so the next load
 * replaces the list.
 */
package com.telribex.gamers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.activity.ResponseActivity;
import com.telribex.gamers.adapter.CommentAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.interfaces.CommentActionListener;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameType;
import com.telribex.gamers.model.ScoreEntry;
import com.telribex.gamers.model.ScoreInfo;
import com.telribex.gamers.event.CommentAddedEvent;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.ScoreEvent;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.widget.DividerItemDecoration;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import es.dmoral.toasty.Toasty;

/**
 * Serves as the CommentActionListener for its own adapter, so row actions come back through
 * onEvent.
 */
public class GameCommentFragment extends BaseFragment implements CommentActionListener {

    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.main_content)
    LinearLayout mMainContent;

    /**
     * Last average score seen, starting at 0; it is used only to post a ScoreEvent when the
     * server's average changes.
     */
    private double averageScore;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private final int pageSize = 20;
    private View.OnClickListener clickListener = new GameCommentClickListener(this);
    private View headerView, emptyView;
    private CommentAdapter adapter;
    /**
     * Next page index to request; 0 means the response starts the list afresh.
     */
    int page = 0;
    ProgressBar fiveStarBar, fourStarBar, threeStarBar, twoStarBar, oneStarBar;
    TextView ratingText;
    SimpleRatingBar ratingBar;
    Game game;
    /**
     * Nothing in this class assigns it, so while it stays null handleRequestError falls through to
     * the full error view.
     */
    List<Comment> comments = null;

    @Override
    protected int getLayoutId () {
        return R.layout.fragment_game_comment;
    }

    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 27 is passed to the tracker as given, here and in initView, and is also sent as
        // fromPosition in onEvent.
        if (getUserVisibleHint() && game != null)
            EventTracker.trackGameDetailTabClick(game, 27);
    }

    @Override
    protected View getLoadingView () {
        // The base class shows loading and error states over this container.
        return mMainContent;
    }

    @Override
    protected void initView () {
        // Paired with the unregister in onDestroyView; without that, the bus would keep calling
        // into a destroyed view.
        EventBus.getDefault().register(this);
        game = (Game) getArguments().getSerializable("game");
        if (game != null) {
            // Everything that uses the adapter depends on this branch, so a missing "game"
            // argument leaves adapter null.
            adapter = new CommentAdapter(game.getGameType());
            adapter.setOnCommentActionListener(this);
            // Scrolling to the end of the list triggers the next page with the current page value.
            adapter.setOnLoadMoreListener(() -> {
                loadComments();
            }, mRvList);
            mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The top padding below repeats the divider size, so the first row gets the same gap
            // as the space between rows.
            mRvList.addItemDecoration(new DividerItemDecoration(context, 1,
                    getResources().getDimensionPixelOffset(R.dimen.len_20), 0));
            mRvList.setAdapter(adapter);
            mRvList.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.len_20), 0, 0);
            // Only online games get the rating header, so the star bars and rating views exist
            // only in that case.
            if (game.getGameType() == GameType.ONLINE.getType()) {
                initHeaderViews();
                adapter.addHeaderView(headerView);
            }
        }
        // The parent is passed only for layout params; false keeps the empty view unattached until
        // the adapter shows it.
        emptyView = getActivity().getLayoutInflater().inflate(
                R.layout.empty_view, (ViewGroup) mRvList.getParent(), false);
        // With page at 0, this first request's result replaces the adapter data.
        loadComments();
        if (getUserVisibleHint() && game != null)
            EventTracker.trackGameDetailTabClick(game, 27);
    }


    private void initHeaderViews () {
        // Inflated without a parent because the adapter, not this fragment, places the header in
        // the list.
        headerView = LayoutInflater.from(context).inflate(R.layout.comment_header, null);
        fiveStarBar = (ProgressBar) headerView.findViewById(R.id.progressBar_5);
        fourStarBar = (ProgressBar) headerView.findViewById(R.id.progressBar_4);
        threeStarBar = (ProgressBar) headerView.findViewById(R.id.progressBar_3);
        twoStarBar = (ProgressBar) headerView.findViewById(R.id.progressBar_2);
        oneStarBar = (ProgressBar) headerView.findViewById(R.id.progressBar_1);
        ratingText = (TextView) headerView.findViewById(R.id.txt_rating);
        ratingBar = (SimpleRatingBar) headerView.findViewById(R.id.srb_start_show);
    }


    /**
     * Runs on the main thread, so resetting page and reloading can touch the adapter straight
     * away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent (CommentAddedEvent event) {
        page = 0;
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent (LoginEvent event) {
        page = 0;
        loadComments();
    }

    /**
     * Reads page at call time, so any reset has to happen before this call.
     */
    final void loadComments () {
        ApiClient.getInstance().getCommentList(game.getGameId(), page, pageSize).enqueue(
                new GameCommentCallback(this)
        );
    }


    /**
     * The page parameter shadows the field, so the caller decides whether the failure was for the
     * first page.
     */
    final void handleRequestError (int page) {
        // On a first-page failure, a toast is enough if comments is non-empty; otherwise the
        // retry-capable error view is shown with clickListener.
        if (page == 0) {
            if (comments != null && comments.size() != 0)
                Toasty.error(context, context.getString(R.string.net_error),
                        Toast.LENGTH_SHORT, true).show();
            else
                showError(clickListener);
            // Load-more is turned back on so the user can still scroll to retry.
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
            adapter.loadMoreFail();
            Toasty.error(context, context.getString(R.string.net_error),
                    Toast.LENGTH_SHORT, true).show();
        }
    }

    final void onCommentsReceived (boolean init, List readyComments) {
        int commentSize;
        // Counted before the checks below, so an empty page still moves page forward.
        page++;
        // A null list counts as zero items.
        commentSize = readyComments == null ? 0 : readyComments.size();
        if (init) {
            // init replaces everything; otherwise the page is appended. For example, a first page
            // of 0 items also shows emptyView.
            adapter.setNewData(readyComments);
            adapter.setEnableLoadMore(true);
            if (commentSize == 0)
                adapter.setEmptyView(emptyView);
        } else {
            if (commentSize > 0)
                adapter.addData(readyComments);
        }
        // With pageSize 20, a page of 13 items ends load-more and passes init on; a full page of
        // 20 leaves it ready for another page.
        if (commentSize < pageSize)
            adapter.loadMoreEnd(init);
        else
            adapter.loadMoreComplete();
    }


    /**
     * Needs the header views from initHeaderViews, which exist only for online games.
     */
    final void updateScoreSummary (ScoreEntry scoreEntry) {
        List<ScoreInfo> scoreInfos = scoreEntry.getScoreInfo();
        // An empty or missing breakdown leaves the header as it was.
        if (scoreInfos == null || scoreInfos.size() == 0)
            return;
        // Every bar shares the total comment count as its maximum. For example, with 40 comments
        // and 10 five-star ratings the five-star bar fills a quarter.
        oneStarBar.setMax(scoreEntry.getCommentCount());
        twoStarBar.setMax(scoreEntry.getCommentCount());
        threeStarBar.setMax(scoreEntry.getCommentCount());
        fourStarBar.setMax(scoreEntry.getCommentCount());
        fiveStarBar.setMax(scoreEntry.getCommentCount());
        // Scores outside 1 to 5 match no case and are ignored.
        for (ScoreInfo scoreInfo : scoreInfos) {
            switch (scoreInfo.getScore()) {
                case 1:
                    oneStarBar.setProgress(scoreInfo.getCount());
                    break;
                case 2:
                    twoStarBar.setProgress(scoreInfo.getCount());
                    break;
                case 3:
                    threeStarBar.setProgress(scoreInfo.getCount());
                    break;
                case 4:
                    fourStarBar.setProgress(scoreInfo.getCount());
                    break;
                case 5:
                    fiveStarBar.setProgress(scoreInfo.getCount());
                    break;
            }
        }

        // An average of 0 leaves the text and stars unchanged. Example: 4.26 becomes round(42.6) =
        // 43, then 43 / 10f = 4.3.
        if (scoreEntry.getAverageScore() != 0) {
            // rounded to one decimal place
            float number = Math.round(
                    scoreEntry.getAverageScore() * 10) / 10f;
            ratingText.setText(String.valueOf(number));
            ratingBar.setRating(number);
        }
        // The first nonzero average differs from the initial 0, so it is always posted; later
        // identical averages are not.
        if (averageScore != scoreEntry.getAverageScore()) {
            EventBus.getDefault().post(new ScoreEvent(
                    scoreEntry.getAverageScore(), game.getGameId()));
            averageScore = scoreEntry.getAverageScore();
        }
    }


    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Undoes the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent (int eventCode, Object object) {
        // Anything that is not a Comment is ignored whatever the code.
        if (object == null || !(object instanceof Comment))
            return;
        Comment comment = (Comment) object;
        switch (eventCode) {
            // Code 0 takes back the like when isAgreed is true and likes the comment otherwise.
            case 0:
                if (comment.isAgreed())
                    CommentActions.cancelAgreeComment(context, comment);
                else
                    CommentActions.agreeComment(context, comment, game);
                break;
            // Opens the comment's detail screen with the comment, the game and a fromPosition of
            // 27.
            case 1:
                Intent intent = new Intent(getContext(), ResponseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comment", comment);
                bundle.putSerializable("game", game);
                bundle.putInt("fromPosition", 27);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Opens the same screen as code 1, with isReply added.
            case 2:
                intent = new Intent(getContext(), ResponseActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("comment", comment);
                bundle.putSerializable("game", game);
                bundle.putInt("fromPosition", 27);
                intent.putExtras(bundle);
                intent.putExtra("isReply", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
