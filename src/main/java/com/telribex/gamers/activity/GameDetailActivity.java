/*
 * Shows one game's details on a collapsing-header screen with tabs. setupScreen shows a loading
 * state, registers for EventBus events, reads gameId, packageName, fromPosition and tabIndex from
 * the intent, and requests the game. A response with a body stores the game and then either binds
 * the screen or follows the game, depending on the action passed to loadGameDetail. bindGameInfo
 * fills the header, picks video or plain header styling, and calls setupViewPager to build tabs
 * from GamesApplication.menuIds. Taps and subscribers act on game and the stored tab positions;
 * onDestroy cancels the request and unregisters, and onPause and onBackPressed defer to the video
 * player.
 */
package com.telribex.gamers.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.R;
import com.telribex.gamers.adapter.TabPagerAdapter;
import com.telribex.gamers.analytics.EventTracker;
import com.telribex.gamers.event.CollectEvent;
import com.telribex.gamers.event.CommentCountEvent;
import com.telribex.gamers.event.GameShareCountEvent;
import com.telribex.gamers.event.InstallEvent;
import com.telribex.gamers.event.LoginEvent;
import com.telribex.gamers.event.MoreNewsEvent;
import com.telribex.gamers.fragment.GameCommentFragment;
import com.telribex.gamers.fragment.GameInfoFragment;
import com.telribex.gamers.fragment.GameNewsFragment;
import com.telribex.gamers.fragment.GameVideoFragment;
import com.telribex.gamers.interfaces.AppBarStateChangeListener;
import com.telribex.gamers.model.GVideo;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.UrlSource;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.AppInfoUtils;
import com.telribex.gamers.util.CommentActions;
import com.telribex.gamers.util.ImageLoaderUtils;
import com.telribex.gamers.util.UiUtils;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.NoxDetailVideoPlayerStandard;
import com.telribex.gamers.widget.tablayout.SlidingTabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * game stays null until a response with a body arrives, which is why every click path and most
 * subscribers check it first.
 */
public class GameDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    @Bind(R.id.img_favorite)
    ImageView mImgFavorite;
    @Bind(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @Bind(R.id.img_game_icon)
    ImageView mImgGameIcon;
    @Bind(R.id.img_title_icon)
    ImageView mImgTitleIcon;
    @Bind(R.id.txt_game_name)
    TextView mTxtGameName;
    @Bind(R.id.txt_provider)
    TextView mTxtProvider;
    @Bind(R.id.txt_online_date)
    TextView mTxtOnlineDate;
    @Bind(R.id.txt_category_name)
    TextView mTxtCategoryName;
    @Bind(R.id.srb_game_start)
    SimpleRatingBar mSrbGameStart;
    @Bind(R.id.txt_download)
    TextView mTxtDownload;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    @Bind(R.id.fab)
    FloatingActionButton mFab;
    @Bind(R.id.txt_op)
    TextView mTxtOp;
    @Bind(R.id.llayout_title_info)
    LinearLayout mLlayoutTitleInfo;
    /**
     * Both are sent as they are to getGameByIdAndPackage; comment-count events are also matched
     * against gameId.
     */
    private String gameId;
    private String packageName;
    private TabPagerAdapter pagerAdapter;
    /**
     * Read from the intent, 0 if absent, and passed to trackGameShow once the game is bound.
     */
    private int fromPosition;
    /**
     * Any nonzero value opens the comment tab, whatever the number; 0 leaves the pager on its
     * first tab.
     */
    private int tabIndex = 0;
    /**
     * Both hold tab positions, set in setupViewPager. They stay 0 when the screen has no such
     * tab.
     */
    int commentTabIndex = 0;
    int newsTabIndex = 0;
    private final int enabledFlag = 1;
    private final int disabledFlag = 0;
    @Bind(R.id.rlayout_back)
    RelativeLayout mRlayoutBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.rlayout_favorite)
    RelativeLayout mRlayoutFavorite;
    @Bind(R.id.rlayout_share)
    RelativeLayout mRlayoutShare;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbarlayout)
    AppBarLayout mAppbarlayout;
    @Bind(R.id.videoplayer)
    NoxDetailVideoPlayerStandard mVideoplayer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected View getStatusTargetView() {
        return mMainContent;
    }

    /**
     * The loading state is shown and the subscriber registered before the request starts, so
     * events posted while the game loads reach this screen. Missing int extras default to 0.
     */
    @Override
    protected void setupScreen() {
        showLoading();
        EventBus.getDefault().register(this);
        fromPosition = getIntent().getIntExtra("fromPosition", 0);
        gameId = getIntent().getStringExtra("gameId");
        packageName = getIntent().getStringExtra("packageName");
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        loadGameDetail(0);
    }

    /**
     * Requires game to be non-null; bindGameInfo calls it only after checking. Tabs follow the
     * order of menuIds: 1 info, 2 comments, 3 videos, 4 news. Video and news tabs are added only
     * for positive counts, and other ids are skipped. Example: menuIds [1, 3, 2, 4] with no videos
     * and 5 news gives info 0, comments 1, news 2, while videoTabIndex stays 0.
     */
    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // One bundle carrying the serialized game is shared by the info and comment fragments;
        // video and news fragments get the game through newInstance.
        Bundle params = new Bundle();
        params.putSerializable("game", game);
        List<Integer> menuIds = GamesApplication.menuIds;
        int videoTabIndex = 0;
        for (int i = 0; i < menuIds.size(); i++) {
            int menuId = menuIds.get(i);
            switch (menuId) {
                case 1:
                    titles.add(getString(R.string.game_detail));
                    GameInfoFragment gameInfoFragment = new GameInfoFragment();
                    gameInfoFragment.setArguments(params);
                    fragments.add(gameInfoFragment);
                    break;
                case 2:
                    // The tab's position: skipped video or news entries before it are not counted.
                    commentTabIndex = fragments.size();
                    titles.add(getString(R.string.game_comment));
                    GameCommentFragment gameCommentFragment = new GameCommentFragment();
                    gameCommentFragment.setArguments(params);
                    fragments.add(gameCommentFragment);
                    break;
                case 3:
                    if(game.getVideosCount()>0) {
                        videoTabIndex = fragments.size();
                        titles.add(getString(R.string.game_video));
                        fragments.add(GameVideoFragment.newInstance(game));
                    }
                    break;
                case 4:
                    if(game.getNewsCount()>0) {
                        newsTabIndex = fragments.size();
                        titles.add(getString(R.string.game_news));
                        fragments.add(GameNewsFragment.newInstance(game));
                    }
                    break;
            }
        }
        pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewpager.setAdapter(pagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);
        // Badges are set in a second pass, after the pager is attached to the tab strip. Each
        // badge uses its tab's position and shows only for a positive count.
        for (int i = 0; i < menuIds.size(); i++) {
            int menuId = menuIds.get(i);
            switch (menuId) {
                case 2:
                    if(game.getCommentCount()>0) {
                        mSlidingTabLayout.showMsg(commentTabIndex, game.getCommentCount());
                    }
                    break;
                case 3:
                    if(game.getVideosCount()>0) {
                        mSlidingTabLayout.showMsg(videoTabIndex, game.getVideosCount());
                    }
                    break;
                case 4:
                    if(game.getNewsCount()>0) {
                        mSlidingTabLayout.showMsg(newsTabIndex, game.getNewsCount());
                    }
                    break;
            }
        }
        // menuIds.size() is never less than the number of tabs built, since each id adds at most
        // one, so every tab's fragment is kept alive instead of being recreated when swiped away.
        mViewpager.setOffscreenPageLimit(menuIds.size());
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        // Example: tabIndex 3 still selects commentTabIndex, not tab 3. With no comment tab that
        // index is 0, so the first tab is selected.
        if (tabIndex != 0) {
            mSlidingTabLayout.setCurrentTab(commentTabIndex);
        }
    }

    /**
     * txt_op and txt_download share one path. An installed package is launched; otherwise a
     * non-empty download URL is opened with ACTION_VIEW, and then the download is recorded and the
     * click tracked with source 13. An exception from parsing or from starting the activity ends
     * the case before any recording or tracking.
     */
    @Override
    @OnClick({R.id.txt_op, R.id.txt_download, R.id.rlayout_back,
            R.id.rlayout_favorite, R.id.rlayout_share, R.id.fab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_op:
            case R.id.txt_download:
                // Taps before the game loads, or after a failed first load, do nothing.
                if (game == null) {
                    break;
                }
                if (GamesApplication.installedPackages.contains(game.getPackageName())) {
                    AppInfoUtils.launchApp(this, game.getPackageName());
                } else {
                    // An empty URL is the coming_soon state that bindGameInfo shows, so the tap
                    // has no effect.
                    if (!TextUtils.isEmpty(game.getDownloadUrl())) {
                        String url = game.getDownloadUrl();
                        try {
                            Uri uri = Uri.parse(url.trim());
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(i);
                            CommentActions.recordDownload(game);

                            // GOOGLE-sourced games are tracked with trackGameClickFrom and all
                            // others with trackGameFromClick.
                            if (UrlSource.GOOGLE.getSource().equals(game.getUrlSource())) {
                                // 13 is the same value this screen passes to CommentActions.collect and as
                                // "fromPosition" to ShareActivity.
                                EventTracker.trackGameClickFrom(game, 13);
                            } else {
                                EventTracker.trackGameFromClick(game, 13);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case R.id.rlayout_back:
                finishWithAnimation();
                break;
            // Collected games are un-followed and all others followed.
            case R.id.rlayout_favorite:
                if (game != null) {
                    if (game.isCollected()) {
                        CommentActions.cancelCollect(this, game);
                    } else {
                        CommentActions.collect(this, game, 13);
                    }
                }
                break;
            // Gives ShareActivity the serialized game and source 13, then applies the right_into
            // and stop animations.
            case R.id.rlayout_share:
                if (game != null) {
                    Intent intent = new Intent(this, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("game", game);
                    bundle.putInt("fromPosition", 13);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_into, R.anim.stop);
                }
                break;
            case R.id.fab:
                // The tap is tracked before the login check, so it also counts for logged-out
                // users. Those users are sent to the login screen, and a later logged-in LoginEvent
                // reserves the game through loadGameDetail(1).
                if (game != null) {
                    EventTracker.trackGameSlotClick(game);
                    if (UserSession.isLoggedIn()) {
                        Intent commentIntent = new Intent(this, EditCommentActivity.class);
                        commentIntent.putExtra("gameId", game.getGameId());
                        startActivity(commentIntent);
                    } else {
                        Intent loginIntent = new Intent(this, LoginModelActivity.class);
                        startActivity(loginIntent);
                    }
                }
                break;
        }
    }

    /**
     * Badges the comment tab only for a positive count on this screen's gameId; a zero count
     * leaves any earlier badge as it was. getGameId() must not be null, since equals is called on
     * it. The position used is whatever commentTabIndex holds, which is 0 before setupViewPager
     * has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitCommentEvent(CommentCountEvent event) {
        if (event != null) {
            int commentCount = event.getCommentCount();
            if (commentCount > 0 && event.getGameId().equals(gameId)) {
                mSlidingTabLayout.showMsg(commentTabIndex, commentCount);
            }
        }
    }

    /**
     * Any logged-in LoginEvent fetches the game again with action 1, which follows it; a
     * logged-out event does nothing. The fetched copy replaces game, but the views are not
     * rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (event.isLoggedIn()) {
            loadGameDetail(1);
        }
    }

    /**
     * Any MoreNewsEvent switches to the news tab. With no news tab, newsTabIndex is 0, the first
     * tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreNewsEvent(MoreNewsEvent event) {
        if (event != null) {
            mSlidingTabLayout.setCurrentTab(newsTabIndex);
        }
    }

    /**
     * Only mTxtOp is updated; mTxtDownload keeps its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstallEvent(InstallEvent event) {
        // Matched by package name, so event.getPackageName() must not be null.
        if (event != null && game != null) {
            if (event.getPackageName().equals(game.getPackageName())) {
                if (event.isInstalled()) {
                    mTxtOp.setText(getString(R.string.open));
                } else {
                    mTxtOp.setText(getString(R.string.go_to_download));
                }
            }
        }
    }

    /**
     * The model flag is set first because updateFavoriteIcon reads game.isCollected() to choose
     * the drawable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        if (event != null && game != null) {
            if (event.getGameId().equals(game.getGameId())) {
                game.setCollected(event.isCollected());
                updateFavoriteIcon();
            }
        }
    }

    /**
     * Only the model's share count changes; nothing on screen is redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(GameShareCountEvent event) {
        if (event != null && game != null && event.getGameId().equals(game.getGameId())) {
            int count = event.getShareCount();
            game.setsCount(count);
        }
    }

    /**
     * Set to ret.getData() on each response with a body, including the action 1 fetch after login,
     * so its data can change after the screen is bound.
     */
    Game game;

    /**
     * Requires game to be non-null. For games with videos the icon follows appBarState: COLLAPSED
     * uses favorite_pre or favorite_nor, and any other state uses the white variants. Games
     * without videos always use favorite_pre or favorite_nor. Example: a collected game with
     * videos in state EXPANDED shows favorite_white_pre.
     */
    final void updateFavoriteIcon() {
        if (game.getGameVideos() != null && game.getGameVideos().size() > 0) {
            if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                if (game.isCollected()) {
                    mImgFavorite.setImageResource(R.drawable.favorite_pre);
                } else {
                    mImgFavorite.setImageResource(R.drawable.favorite_nor);
                }
            } else {
                if (game.isCollected()) {
                    mImgFavorite.setImageResource(R.drawable.favorite_white_pre);
                } else {
                    mImgFavorite.setImageResource(R.drawable.favorite_white_nor);
                }
            }
        } else {
            if (game.isCollected()) {
                mImgFavorite.setImageResource(R.drawable.favorite_pre);
            } else {
                mImgFavorite.setImageResource(R.drawable.favorite_nor);
            }
        }

    }

    /**
     * Starts as EXPANDED and is changed only by the two offset listeners; updateFavoriteIcon reads
     * it.
     */
    AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    /**
     * Holds only the latest request; each loadGameDetail overwrites it, so onDestroy cancels only
     * the newest call.
     */
    Call<Ret<Game>> gameCall = null;

    /**
     * Action 0 binds the screen from the result, action 1 follows the game, and any other value
     * only stores it. A response without a body, as Retrofit gives for an unsuccessful HTTP
     * status, neither hides the loading state nor changes game.
     */
    private void loadGameDetail(final int action) {
        gameCall = ApiClient.getInstance().getGameByIdAndPackage(gameId, packageName);
        gameCall.enqueue(new Callback<Ret<Game>>() {
            @Override
            public void onResponse(Call<Ret<Game>> call, Response<Ret<Game>> response) {
                Ret<Game> ret = response.body();
                if (ret != null) {
                    game = ret.getData();
                    hideLoading();
                    if (action == 0) {
                        bindGameInfo();
                    } else if (action == 1) {
                        CommentActions.collect(GameDetailActivity.this, game, 13);
                    }
                }
            }

            // A failed request only hides the loading state. game keeps its previous value, so
            // without an earlier successful load the buttons stay inert.
            @Override
            public void onFailure(Call<Ret<Game>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Attached only when the game has videos. On COLLAPSED or IDLE it stores that state, redraws
     * the favorite icon and applies the plain chrome: a black back background, selector_share,
     * selector_back and a #333333 title. A stored IDLE counts as not collapsed in
     * updateFavoriteIcon, so in that state the favorite icon takes its white variant while the
     * other controls switch.
     */
    AppBarStateChangeListener expandListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            if (state == State.COLLAPSED || state == State.IDLE) {
                appBarState = state;
                updateFavoriteIcon();
                mRlayoutBack.setBackgroundColor(android.graphics.Color.parseColor("#000000"));
                mImgShare.setImageResource(R.drawable.selector_share);
                mTxtTitle.setTextColor(android.graphics.Color.parseColor("#333333"));
                mImgBack.setImageResource(R.drawable.selector_back);
            }

        }
    };

    /**
     * Attached at once for games without videos; for games with videos it is attached only when
     * playback starts, and after that both listeners run on each offset change. COLLAPSED is
     * stored along with the plain chrome, and IDLE is stored as EXPANDED. The favorite icon is
     * redrawn before appBarState changes, so it reflects the previous state.
     */
    AppBarStateChangeListener collapseListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            if (state == State.COLLAPSED || state == State.IDLE) {
                updateFavoriteIcon();

                if (state == State.COLLAPSED) {
                    appBarState = AppBarStateChangeListener.State.COLLAPSED;
                    mRlayoutBack.setBackgroundColor(android.graphics.Color.parseColor("#000000"));
                    mImgShare.setImageResource(R.drawable.selector_share);
                    mTxtTitle.setTextColor(android.graphics.Color.parseColor("#333333"));
                    mImgBack.setImageResource(R.drawable.selector_back);
                } else {
                    appBarState = AppBarStateChangeListener.State.EXPANDED;
                }
            }

        }
    };

    /**
     * For txt_op this differs from onClick: a game that isn't installed and whose source isn't APK
     * opens its URL, preferring the Play Store app, while an APK-sourced game gets no action.
     * There is no txt_download or fab case, and back, favorite and share behave as in onClick.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (game == null) {
                return;
            }

            Intent intent;
            switch (v.getId()) {
                case R.id.txt_op:
                    if (game != null) {
                        if (GamesApplication.installedPackages.contains(game.getPackageName())) {
                            AppInfoUtils.launchApp(GameDetailActivity.this, game.getPackageName());
                            return;
                        }
                    }
                    if (!UrlSource.APK.getSource().equals(game.getUrlSource())) {
                        // There is no empty-URL check here. A null URL makes trim throw, and the
                        // catch turns that into no action.
                        String url = game.getDownloadUrl();
                        try {
                            Uri uri = Uri.parse(url.trim());
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Prefer the Play Store app, fall back to any handler
                            intent.setPackage("com.android.vending");
                            PackageManager packageManager = getPackageManager();
                            // MATCH_DEFAULT_ONLY limits the check to activities that accept the
                            // default category, the ones startActivity can reach.
                            List<ResolveInfo> infos = packageManager
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (infos != null && !infos.isEmpty()) {

                                startActivity(intent);
                            } else {
                                // Clearing the package lets the system resolve the URL to any
                                // handler.
                                intent.setPackage(null);
                                startActivity(intent);
                            }
                            // Reached only when startActivity didn't throw.
                            CommentActions.recordDownload(game);
                            if (UrlSource.GOOGLE.getSource().equals(game.getUrlSource())) {
                                EventTracker.trackGameClickFrom(game, 13);
                            } else {
                                EventTracker.trackGameFromClick(game, 13);
                            }
                        } catch (Exception e) {

                        }
                    }

                    break;
                case R.id.rlayout_back:

                    finishWithAnimation();
                    break;
                case R.id.rlayout_favorite:
                    if (game != null) {
                        if (game.isCollected()) {
                            CommentActions.cancelCollect(GameDetailActivity.this, game);
                        } else {
                            CommentActions.collect(GameDetailActivity.this, game, 13);
                        }
                    }
                    break;
                case R.id.rlayout_share:
                    if (game != null) {
                        Intent shareIntent = new Intent(GameDetailActivity.this, ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("game", game);
                        bundle.putInt("fromPosition", 13);
                        shareIntent.putExtras(bundle);
                        startActivity(shareIntent);
                        GameDetailActivity.this.overridePendingTransition(R.anim.right_into, R.anim.stop);
                    }
                    break;
            }
        }
    };

    /**
     * Runs only for action 0 responses and does nothing while game is null. The rating is rounded
     * to one decimal: 4.26 × 10 = 42.6, which rounds to 43, and 43 / 10 gives 4.3. After the
     * header and buttons it picks the header mode, then builds the tabs and tracks the game show
     * with fromPosition.
     */
    final void bindGameInfo() {

        if (game != null) {
            EventTracker.trackPageView("gamedetail");
            float star = Math.round(game.getAverageScore() * 10.0) / 10.0F;

            mSrbGameStart.setRating(star);

            // An empty label hides the category view rather than showing blank text.
            if (!TextUtils.isEmpty(game.getGameLabelName())) {
                mTxtCategoryName.setText(game.getGameLabelName());
                UiUtils.showView(mTxtCategoryName);
            } else {
                UiUtils.hideView(mTxtCategoryName);
            }

            mTxtGameName.setText(game.getGameName());
            // The buttons take one of three states. An installed game shows open, with a
            // background chosen by source. A game with no download URL shows coming_soon with a
            // disabled look. Any other game gets the download styling, which adds the Google Play
            // logo and orange colours for non-APK sources; that last branch sets no text on either
            // button.
            if (GamesApplication.installedPackages.contains(game.getPackageName())) {
                mTxtOp.setText(getString(R.string.open));
                mTxtDownload.setText(getString(R.string.open));
                UiUtils.showView(mTxtOp);
                if (UrlSource.APK.getSource().equals(game.getUrlSource())) {
                    mTxtOp.setBackgroundResource(R.drawable.blue_click_bg1);
                } else {
                    mTxtOp.setBackgroundResource(R.drawable.orange_click_bg2);
                }
            } else if (TextUtils.isEmpty(game.getDownloadUrl())) {
                mTxtOp.setBackgroundResource(R.drawable.enable_bg1);
                mTxtOp.setText(getString(R.string.coming_soon));
                mTxtDownload.setText(getString(R.string.coming_soon));
                mTxtDownload.setBackgroundColor(getResources().getColor(R.color.enable));
                UiUtils.showView(mTxtOp);
            } else {
                if (UrlSource.APK.getSource().equals(game.getUrlSource())) {
                    mTxtOp.setBackgroundResource(R.drawable.blue_click_bg1);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.googleplaylogo);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // first, len_29 wide and len_32 tall.
                    drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.len_29), getResources().getDimensionPixelOffset(R.dimen.len_32));
                    mTxtOp.setCompoundDrawables(drawable, null, null, null);
                    mTxtOp.setBackgroundResource(R.drawable.orange_click_bg2);
                    mTxtDownload.setBackgroundColor(getResources().getColor(R.color.orange_nor));
                }
                mTxtOp.setTextColor(0xffffffff);

                UiUtils.showView(mTxtOp);
            }
            mTxtProvider.setText(game.getGameCompanyName());
            ImageLoaderUtils.displayImageWithPlaceholder(game.getGameIcon(), mImgGameIcon,
                    R.drawable.img_default_bg);
            ImageLoaderUtils.displayImageWithPlaceholder(game.getGameIcon(), mImgTitleIcon,
                    R.drawable.img_default_bg);


            List<GVideo> gVideos=game.getGameVideos();
            // A game with videos gets a video header: a transparent toolbar, expandListener, title
            // info pushed down by len_405 to clear the player, and the first video loaded with its
            // thumbnail. collapseListener joins only when playback starts.
            if(gVideos!=null && gVideos.size()>0) {
                mToolbar.setBackgroundColor(0);
                mAppbarlayout.addOnOffsetChangedListener(expandListener);
                UiUtils.setMargins(mLlayoutTitleInfo,0,getResources().getDimensionPixelOffset(R.dimen.len_405),0,0);

                UiUtils.showView(mVideoplayer);
                mVideoplayer.setUp(gVideos.get(0).getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
                ImageLoaderUtils.displayImageWithPlaceholder(gVideos.get(0).getPic(), mVideoplayer.thumbImageView,
                        R.drawable.img_default_bg);

                mVideoplayer.setOnStartVideoListener(new NoxDetailVideoPlayerStandard.OnStartVideoListener() {
                    @Override
                    public void onStartVideo() {
                        mAppbarlayout.addOnOffsetChangedListener(collapseListener);
                    }
                });
            }else{
                // Without videos the plain chrome is applied at once instead of waiting for the
                // first collapse.
                mAppbarlayout.addOnOffsetChangedListener(collapseListener);
                mImgShare.setImageResource(R.drawable.selector_share);
                mTxtTitle.setTextColor(0xff000000);
                mImgBack.setImageResource(R.drawable.selector_back);
            }
            // Draws the initial favorite icon, since the offset listeners redraw it only on
            // COLLAPSED or IDLE.
            updateFavoriteIcon();
            // Tabs are built last, from the counts of this same game.
            setupViewPager();
            EventTracker.trackGameShow(game, fromPosition);
        }
    }

    /**
     * Cancelling keeps a pending response from going on to bind the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(gameCall!=null) gameCall.cancel();
        // Pairs with the register call in setupScreen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any playback is released when the screen leaves the foreground; the null check skips the
     * release when no media interface exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (JZMediaManager.instance().jzMediaInterface != null) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * When a media interface exists the player gets the back press first. If backPress returns
     * true the player has handled it and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZMediaManager.instance().jzMediaInterface != null &&
                JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
