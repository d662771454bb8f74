/*
 * Fetches one game from the server and, once it is shown, fills the header, the favorite icon and
 * a two-page tab pager. Each answer goes to GameReserveDetailCallback along with its type. The
 * activity stays registered on EventBus from setupScreen to onDestroy. Favorite changes posted as
 * CollectEvent therefore update its icon, and a login refetches with type 1. Clicks on favorite
 * and on the comment button do nothing until game is set.
 */
package com.telribex.gamers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.telribex.gamers.R;
import com.telribex.gamers.adapter.TabPagerAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.CollectEvent;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.fragment.GameCommentFragment;
import com.telribex.gamers.fragment.GameReserveInfoFragment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Detail screen of a pre-register game, fetched by the "gameId" and "packageName" extras, or by
 * "gameSeoId" and "gameLan" when opened from a banner link. Two pages: the game's screenshots and
 * description, and its comments, where the button to write one shows.
 */
public class GameReserveDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rlayout_back)
    RelativeLayout mRlayoutBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_favorite)
    ImageView mImgFavorite;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    @Bind(R.id.img_game_icon)
    ImageView mImgGameIcon;
    @Bind(R.id.txt_game_name)
    TextView mTxtGameName;
    @Bind(R.id.txt_provider)
    TextView mTxtProvider;
    @Bind(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.fab)
    FloatingActionButton mFab;

    /**
     * Null until a fetch returns a game.
     */
    Game game;
    /**
     * Retry of the error view: loads the whole page again.
     */
    View.OnClickListener retryListener = new GameReserveDetailRetryClickListener(this);
    /**
     * The four lookup keys are passed together on every fetch. Which of them are null depends on
     * whether the screen was opened by id and package or by a banner link.
     */
    private String gameId;
    private String packageName;
    private String gameSeoId;
    private String gameLan;
    private int fromPosition;
    /**
     * Holds only the latest request, the one onDestroy cancels.
     */
    private Call<Ret<Game>> gameCall;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_reserve_detail;
    }

    @Override
    protected View getStatusTargetView() {
        return mMainContent;
    }

    @Override
    protected void setupScreen() {
        // Registered before the first fetch, so a CollectEvent or LoginEvent that arrives while
        // loading is still received.
        EventBus.getDefault().register(this);
        gameId = getIntent().getStringExtra("gameId");
        packageName = getIntent().getStringExtra("packageName");
        gameSeoId = getIntent().getStringExtra("gameSeoId");
        gameLan = getIntent().getStringExtra("gameLan");
        fromPosition = getIntent().getIntExtra("fromPosition", 0);
        mRlayoutBack.setOnClickListener(this);
        mImgFavorite.setOnClickListener(this);
        mFab.setOnClickListener(this);
        // The loading state is shown only here; type 1 refetches after a login do not show it.
        showLoading();
        loadGameDetail(0);
    }

    /**
     * Type 0 draws the whole page from the answer, type 1 only the favorite icon.
     */
    void loadGameDetail(int type) {
        // The same four keys are sent every time; the type only tells the callback how much of the
        // screen to redraw.
        gameCall = ApiClient.getInstance().getGameById(gameSeoId, gameLan, gameId, packageName);
        gameCall.enqueue(new GameReserveDetailCallback(this, type));
    }

    /**
     * Needs game to be set. It redraws the header text, icon and favorite icon, builds the pager
     * and logs the view with the screen's fromPosition.
     */
    void showGameDetail() {
        mTxtTitle.setText(game.getGameName());
        mTxtGameName.setText(game.getGameName());
        mTxtProvider.setText(game.getGameCompanyName());
        ImageLoaderUtils.displayImageWithPlaceholder(game.getGameIcon(), mImgGameIcon, R.drawable.img_default_bg);
        updateFavoriteIcon();
        setupViewPager();
        EventTracker.trackGameShow(game, fromPosition);
    }

    /**
     * Page 0 the game's screenshots and description, page 1 its comments; both get the game as
     * the "game" argument.
     */
    private void setupViewPager() {
        // One Bundle instance serves as the arguments of both fragments, so each reads the same
        // game under "game".
        Bundle params = new Bundle();
        params.putSerializable("game", game);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        GameReserveInfoFragment infoFragment = new GameReserveInfoFragment();
        infoFragment.setArguments(params);
        fragments.add(infoFragment);
        titles.add(getString(R.string.game_detail));
        GameCommentFragment commentFragment = new GameCommentFragment();
        commentFragment.setArguments(params);
        fragments.add(commentFragment);
        titles.add(getString(R.string.game_comment));
        // Tab order follows list order: fragments and titles are added in pairs, index 0 for the
        // detail page and index 1 for comments.
        mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mSlidingTabLayout.setViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ReserveDetailPageListener(this));
    }

    private void updateFavoriteIcon() {
        // favorite_pre marks a favorited game, favorite_nor one that is not.
        if (game.isCollected()) {
            mImgFavorite.setImageResource(R.drawable.favorite_pre);
        } else {
            mImgFavorite.setImageResource(R.drawable.favorite_nor);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            case R.id.img_favorite:
                // 13 is the position this app gives a game's detail page.
                if (game != null) {
                    if (game.isCollected()) {
                        CommentActions.cancelCollect(this, game);
                    } else {
                        CommentActions.collect(this, game, 13);
                    }
                }
                break;
            case R.id.fab:
                // A guest is sent to login instead. After logging in, onLoginEvent refetches the
                // game, but the comment screen does not open by itself.
                if (game != null) {
                    if (UserSession.isLoggedIn()) {
                        Intent commentIntent = new Intent(this, EditCommentActivity.class);
                        // EditCommentActivity gets only the game's id.
                        commentIntent.putExtra("gameId", game.getGameId());
                        startActivity(commentIntent);
                    } else {
                        startActivity(new Intent(this, LoginModelActivity.class));
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        // Matches by game id, so changes to other games are ignored; the event only needs to carry
        // the id and the new state.
        if (event != null && game != null && event.getGameId().equals(game.getGameId())) {
            game.setCollected(event.isCollected());
            updateFavoriteIcon();
        }
    }

    /**
     * After a login the favorite state is the new user's, so it is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A logout event changes nothing here, so the icon keeps its last state.
        if (event.isLoggedIn()) {
            loadGameDetail(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cancel and unregister run after super; both are needed so that no pending callback
        // or event touches the views of a destroyed screen.
        if (gameCall != null) gameCall.cancel();
        EventBus.getDefault().unregister(this);
    }
}
