/*
 * Robolectric tests of the game detail screen opened from the discover feed, with each check
 * compared against a snapshot of the test backend. They cover the header and tab badges, follow,
 * download, and the switch from download to open on install. They also cover each tab's contents,
 * paging, likes, retry after a failed load, a tab order set by the server, and the floating button
 * on scroll. Screens are opened through TestUtil.open and destroyed after every test, so their
 * EventBus subscriptions cannot react to later tests. The helpers at the end find feed rows,
 * pages, row texts and server records; the server lookups throw an AssertionError when nothing
 * matches.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.fragment.GameCommentFragment;
import com.telribex.gamers.fragment.GameInfoFragment;
import com.telribex.gamers.fragment.GameNewsFragment;
import com.telribex.gamers.fragment.GameVideoFragment;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.widget.ExpandableTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class GameDetailActivityTest {

    /**
     * Runs after every test, passing or failing, so that no detail or main screen stays
     * subscribed.
     */
    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    @Test
    public void aFeedRowOpensTheDetailOfTheGameTheServerSent() {
        // In the seed data, game 1001 is Star Raiders.
        GameDetailActivity detail = openFromFeed("Star Raiders");
        JsonObject game = serverGame("1001");
        assertEquals(game.get("gameCompanyName").getAsString(), text(detail, R.id.txt_provider));
        assertEquals(game.get("gameLabelName").getAsString(), text(detail, R.id.txt_category_name));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        String[] titles = {"Details", "Comments", "Videos", "News"};
        // The Details tab carries no badge, so null is expected for it, while the other tabs show
        // the server's counts.
        String[] counts = {null, game.get("commentCount").getAsString(), game.get("videosCount").getAsString(),
                game.get("newsCount").getAsString()};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title)).getText().toString());
            TextView badge = (TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_msg);
            // A hidden badge counts as null, whatever text it still holds.
            assertEquals(counts[i], badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null);
        }
    }

    @Test
    public void followThenUnfollowChangesTheIconAndWhatTheServerHolds() {
        TestUtil.registerAndLogIn("detail_follower", "secret12");
        // Puzzle Garden is game 1002, the id checked in the server's follows.
        GameDetailActivity detail = openFromFeed("Puzzle Garden");
        ImageView icon = (ImageView) detail.findViewById(R.id.img_favorite);
        assertEquals(R.drawable.favorite_nor, shadowOf(icon.getDrawable()).getCreatedFromResId());

        detail.findViewById(R.id.rlayout_favorite).performClick();
        TestUtil.await("the follow", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.favorite_pre);
        // The follows list is compared as its JSON text, so the quoted id keeps 1002 from matching
        // inside a longer id.
        assertTrue(TestUtil.serverUser("detail_follower").get("follows").toString().contains("\"1002\""));

        detail.findViewById(R.id.rlayout_favorite).performClick();
        TestUtil.await("the unfollow", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.favorite_nor);
        assertFalse(TestUtil.serverUser("detail_follower").get("follows").toString().contains("\"1002\""));
    }

    @Test
    public void downloadOpensTheGamesStorePageAndTheServerCountsIt() {
        TestUtil.registerAndLogIn("detail_downloader", "secret12");
        GameDetailActivity detail = openFromFeed("Puzzle Garden");
        detail.findViewById(R.id.txt_download).performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(serverGame("1002").get("downloadUrl").getAsString(), view.getDataString());
        // The download record reaches the server after the store page has started, so the test
        // waits for it.
        TestUtil.await("the download record", () -> TestUtil.serverUser("detail_downloader").get("downloads").toString().contains("\"1002\""));
    }

    @Test
    public void installingTheGameWhileTheDetailIsOpenTurnsDownloadIntoOpenThatLaunchesIt() throws Exception {
        GameDetailActivity detail = openFromFeed("Star Raiders");
        assertEquals("Download", text(detail, R.id.txt_download));
        // Before the install, the action button must not read Open.
        assertNotEquals("Open", text(detail, R.id.txt_op));

        String game = "com.example.starraiders";
        ComponentName launcher = new ComponentName(game, game + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package manager needs a launcher activity for the package; otherwise the app would
        // find nothing to start after the install.
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // The package-added broadcast is delivered directly to the receivers the manifest
        // declares; see systemBroadcast.
        systemBroadcast(detail, Intent.ACTION_PACKAGE_ADDED, game);
        assertEquals("Open", text(detail, R.id.txt_op));
        detail.findViewById(R.id.txt_op).performClick();
        assertEquals(launcher, shadowOf(detail).getNextStartedActivity().getComponent());

        // After the removal, the same button reads Download again.
        systemBroadcast(detail, Intent.ACTION_PACKAGE_REMOVED, game);
        assertEquals("Download", text(detail, R.id.txt_op));
    }

    @Test
    public void infoTabShowsDescriptionScreenshotsLatestCommentsNewsAndOtherGames() {
        GameDetailActivity detail = openFromFeed("Star Raiders");
        JsonObject game = serverGame("1001");
        View info = tab(detail, GameInfoFragment.class).getView();
        assertEquals(game.get("gameDesc").getAsString(), ((TextView) info.findViewById(R.id.txt_game_desc)).getText().toString());
        assertEquals(game.get("gameEval").getAsString(),
                ((ExpandableTextView) info.findViewById(R.id.txt_game_evaluation)).getText().toString());
        // The page has one image view for each screenshot the server lists.
        assertEquals(game.getAsJsonArray("gamePics").size(), ((ViewGroup) info.findViewById(R.id.ll_image_display)).getChildCount());

        RecyclerView comments = (RecyclerView) info.findViewById(R.id.recycleview_comments);
        RecyclerView news = (RecyclerView) info.findViewById(R.id.recycleview_news);
        RecyclerView others = (RecyclerView) info.findViewById(R.id.recycleview_other_games);
        // Each section gets its adapter only after its data has loaded, so the texts are read
        // after that.
        TestUtil.await("the info sections", () -> comments.getAdapter() != null && news.getAdapter() != null && others.getAdapter() != null);
        List<String> latest = serverComments("1001");
        // The page shows at most five of the newest comments; with seven on the server, it shows
        // the first five.
        assertEquals(latest.subList(0, Math.min(5, latest.size())), texts(comments, R.id.txt_comment_content));
        List<String> newsTitles = serverNews("1001");
        // The page shows at most three news titles.
        assertEquals(newsTitles.subList(0, Math.min(3, newsTitles.size())), texts(news, R.id.txt_news_title));
        List<String> released = new ArrayList<>();
        for (JsonElement g : AppTestRunner.BACKEND.snapshot().getAsJsonArray("games")) {
            // The other games section lists released games, those with canRegister false, except
            // the current game, in server order.
            if (!g.getAsJsonObject().get("canRegister").getAsBoolean() && !g.getAsJsonObject().get("gameId").getAsString().equals("1001")) {
                released.add(g.getAsJsonObject().get("gameName").getAsString());
            }
        }
        assertEquals(released, texts(others, R.id.txt_game_name));

        info.findViewById(R.id.txt_more_news).performClick();
        // In the default tab order News is page 3, so this wait proves that more news switched the
        // pager.
        TestUtil.await("the news tab", () -> ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem() == 3);

        // The first other game is 1002, so its tap must start a new detail screen for that id.
        others.getChildAt(0).findViewById(R.id.item_main).performClick();
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("1002", other.getStringExtra("gameId"));
    }

    @Test
    public void commentsTabShowsTheCommentsWithTheScoreSummary() {
        GameDetailActivity detail = openFromFeed("Star Raiders");
        JsonObject game = serverGame("1001");
        RecyclerView list = (RecyclerView) tab(detail, GameCommentFragment.class).getView().findViewById(R.id.rv_list);
        TestUtil.await("the comments", () -> texts(list, R.id.txt_comment_content).size() > 0);
        assertEquals(serverComments("1001"), texts(list, R.id.txt_comment_content));
        // The average is printed as String.valueOf of a float, so 4.5 must read "4.5".
        assertEquals(String.valueOf(game.get("averageScore").getAsFloat()),
                ((TextView) list.findViewById(R.id.txt_rating)).getText().toString());
        int[] bars = {R.id.progressBar_1, R.id.progressBar_2, R.id.progressBar_3, R.id.progressBar_4, R.id.progressBar_5};
        for (JsonElement e : game.getAsJsonArray("scoreInfo")) {
            // A score from 1 to 5 picks bars[score - 1]; for example, score 4 picks progressBar_4.
            ProgressBar bar = (ProgressBar) list.findViewById(bars[e.getAsJsonObject().get("score").getAsInt() - 1]);
            assertEquals(e.getAsJsonObject().get("count").getAsInt(), bar.getProgress());
            // Every bar shares the comment total as its max, so each bar shows a share of all
            // comments.
            assertEquals(game.get("commentCount").getAsInt(), bar.getMax());
        }
    }

    @Test
    public void commentsTabLoadsTheNextPageAtTheEnd() throws java.io.IOException {
        // 21 comments is one more than the first page of 20, so a second page must exist; each
        // comes from its own new account.
        for (int i = 1; i <= 21; i++) {
            LoginManager.logout();
            TestUtil.registerAndLogIn("detail_pager_" + i, "secret12");
            Comment comment = new Comment();
            comment.setGameId("1003");
            comment.setComments("Kart Rush comment " + i);
            assertEquals(0, ApiClient.getInstance().submitComment(comment).execute().body().getErrNo());
        }
        GameDetailActivity detail = openFromFeed("Kart Rush");
        RecyclerView list = (RecyclerView) tab(detail, GameCommentFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds exactly 20.
        TestUtil.await("the first page", () -> adapter.getData().size() == 20);

        // Scrolling to the last adapter item, the load-more row, asks for the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestUtil.await("the next page", () -> adapter.getData().size() > 20);
        // Running delayed looper tasks for a second lets the work posted by load-more finish
        // before the data is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> shown = new ArrayList<>();
        for (Object c : adapter.getData()) {
            shown.add(((Comment) c).getComments());
        }
        // The whole list, across both pages, must match the server's newest-first order.
        assertEquals(serverComments("1003"), shown);
    }

    @Test
    public void likingAnotherUsersCommentRaisesItsCountAndTheServersLikeAndUnlikingTakesItBack() {
        TestUtil.registerAndLogIn("detail_liker", "secret12");
        GameDetailActivity detail = openFromFeed("Star Raiders");
        RecyclerView list = (RecyclerView) tab(detail, GameCommentFragment.class).getView().findViewById(R.id.rv_list);
        TestUtil.await("the comments", () -> texts(list, R.id.txt_comment_content).size() > 0);
        // This seed comment belongs to another user; aCount is its like count on the server.
        JsonObject bobs = serverComment("Great shooter, the boss is hard.");
        int before = bobs.get("aCount").getAsInt();
        View row = rowShowing(list, R.id.txt_comment_content, "Great shooter, the boss is hard.");
        TextView likes = (TextView) row.findViewById(R.id.txt_like_count);
        assertEquals(String.valueOf(before), likes.getText().toString());

        likes.performClick();
        TestUtil.await("the like", () -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(before + 1, serverComment("Great shooter, the boss is hard.").get("aCount").getAsInt());

        // A second tap takes the like back, both on screen and on the server.
        likes.performClick();
        TestUtil.await("the unlike", () -> likes.getText().toString().equals(String.valueOf(before)));
        assertEquals(before, serverComment("Great shooter, the boss is hard.").get("aCount").getAsInt());
    }

    @Test
    public void videosTabShowsTheServersVideosAndALikeRaisesItsCount() {
        TestUtil.registerAndLogIn("detail_video_fan", "secret12");
        GameDetailActivity detail = openFromFeed("Star Raiders");
        RecyclerView list = (RecyclerView) tab(detail, GameVideoFragment.class).getView().findViewById(R.id.rv_list);
        TestUtil.await("the videos", () -> texts(list, R.id.txt_video_title).size() > 0);
        List<String> titles = new ArrayList<>();
        int before = -1;
        for (JsonElement v : AppTestRunner.BACKEND.snapshot().getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("gameId").getAsString().equals("1001")) {
                titles.add(v.getAsJsonObject().get("videoTitle").getAsString());
                // Only the first matching video's lCount is kept, because that video is the first
                // row.
                before = before < 0 ? v.getAsJsonObject().get("lCount").getAsInt() : before;
            }
        }
        assertEquals(titles, texts(list, R.id.txt_video_title));

        TextView likes = (TextView) list.getChildAt(0).findViewById(R.id.txt_like_count);
        assertEquals(String.valueOf(before), likes.getText().toString());
        likes.performClick();
        // A copy is needed because a lambda cannot read the variable before, which is assigned
        // more than once.
        int expected = before + 1;
        TestUtil.await("the like", () -> likes.getText().toString().equals(String.valueOf(expected)));
        assertEquals(expected, find(AppTestRunner.BACKEND.snapshot().getAsJsonArray("videos"), "videoTitle", titles.get(0))
                .get("lCount").getAsInt());
    }

    @Test
    public void closingTheDetailTakesTheRowsOfItsCommentsAndVideosOffTheBus() {
        GameDetailActivity detail = openFromFeed("Star Raiders");
        TestUtil.assertRowsLeaveTheBus(TestUtil::closeScreens, tab(detail, GameCommentFragment.class).getView().findViewById(R.id.rv_list),
                tab(detail, GameVideoFragment.class).getView().findViewById(R.id.rv_list));
    }

    @Test
    public void newsTabShowsTheServersNewsAndLoadsTheNextPage() {
        // 21 news entries make a full first page of 20 and a second page of 1.
        for (int i = 1; i <= 21; i++) {
            AppTestRunner.BACKEND.publishNews("1003", "Kart Rush news " + i);
        }
        GameDetailActivity detail = openFromFeed("Kart Rush");
        RecyclerView list = (RecyclerView) tab(detail, GameNewsFragment.class).getView().findViewById(R.id.rv_list);
        TestUtil.await("the first page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 20);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestUtil.await("the next page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 20);
        List<String> shown = new ArrayList<>();
        for (Object n : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            shown.add(((com.telribex.gamers.model.GameNews) n).getNewsTitle());
        }
        // News is compared in the server's stored order, unlike comments, which are reversed.
        assertEquals(serverNews("1003"), shown);
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryReloads() {
        // Only the first video list request fails, so the retry gets the seed videos.
        AppTestRunner.BACKEND.failNext("getGameVideoList");
        GameDetailActivity detail = openFromFeed("Star Raiders");
        ViewGroup page = (ViewGroup) tab(detail, GameVideoFragment.class).getView();
        // In the failed state the error view replaces the swipe layout, so both conditions are
        // checked.
        TestUtil.await("the error view", () -> page.findViewById(R.id.swipeLayout) == null && TestUtil.retryView(page) != null);

        TestUtil.retryView(page).performClick();
        // Star Raiders has two videos on the server, so two rows prove that the reload worked.
        TestUtil.await("the reload", () -> page.findViewById(R.id.rv_list) != null
                && texts((RecyclerView) page.findViewById(R.id.rv_list), R.id.txt_video_title).size() == 2);
    }

    @Test
    public void aServerTabOrderWithTheSkippedVideoTabFirstKeepsCommentsBadgesAndMoreNewsOnTheirOwnTabs() {
        // Publishing one news entry gives the News badge a count above zero to show.
        AppTestRunner.BACKEND.publishNews("1003", "Kart Rush news");
        MainActivity main = TestUtil.open(MainActivity.class, null);
        View row = feedRow(main, "Kart Rush");
        // The tab order is set after the feed is ready and before the tap, so the detail screen
        // builds its pages in this order.
        GamesApplication.menuIds.clear();
        GamesApplication.menuIds.addAll(Arrays.asList(3, 4, 2, 1)); // the server's "detail_tab_order" 3421
        row.findViewById(R.id.llayout_msg).performClick();
        GameDetailActivity detail = TestUtil.open(GameDetailActivity.class, shadowOf(main).getNextStartedActivity());
        TestUtil.await("the pages", () -> detail.findViewById(R.id.viewpager) != null
                && ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter() != null);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // With the order 3, 4, 2, 1 and the video tab skipped, News is tab 0 and the screen starts
        // on Comments.
        assertTrue(pages.getItem(pager.getCurrentItem()) instanceof GameCommentFragment);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        TextView newsBadge = (TextView) tabs.getChildAt(0).findViewById(R.id.tv_tab_msg);
        assertEquals(View.VISIBLE, newsBadge.getVisibility());
        // The badge on tab 0 must show the news count, which shows that badges follow their own
        // tabs and not their positions.
        assertEquals(String.valueOf(serverNews("1003").size()), newsBadge.getText().toString());

        // More news on the Details page must go to the News page wherever it sits.
        tab(detail, GameInfoFragment.class).getView().findViewById(R.id.txt_more_news).performClick();
        TestUtil.await("the news tab", () -> pages.getItem(pager.getCurrentItem()) instanceof GameNewsFragment);
    }

    @Test
    public void downloadTappedWhenTheGameFailedToLoadDoesNothing() {
        AppTestRunner.BACKEND.failNext("getGameById");
        MainActivity main = TestUtil.open(MainActivity.class, null);
        // Here the main part of the row is tapped, not the comment button used elsewhere.
        feedRow(main, "Puzzle Garden").findViewById(R.id.discover_item).performClick();
        GameDetailActivity detail = TestUtil.open(GameDetailActivity.class, shadowOf(main).getNextStartedActivity());
        TestUtil.await("the content", () -> detail.findViewById(R.id.txt_download) != null);
        detail.findViewById(R.id.txt_download).performClick();
        // With no game loaded, the download tap must start nothing.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theFabHidesOnScrollDownAndShowsAgainOnScrollUp() {
        GameDetailActivity detail = openFromFeed("Star Raiders");
        View fab = detail.findViewById(R.id.fab);
        RecyclerView list = (RecyclerView) tab(detail, GameCommentFragment.class).getView().findViewById(R.id.rv_list);
        list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        // A vertical nested scroll of 40 pixels downward should hide the button.
        list.dispatchNestedScroll(0, 40, 0, 0, null);
        // Delayed looper tasks run for a second so the hide animation ends before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, fab.getVisibility());

        list.dispatchNestedScroll(0, -40, 0, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fab.getVisibility());
        // Scrolling up must also reset the button's Y translation to 0.
        assertEquals(0f, fab.getTranslationY(), 0f);
    }

    /**
     * Opens the main screen, waits for the discover feed and taps the row of that game; waits for its header. Both
     * screens are kept for TestUtil.closeScreens.
     */
    static GameDetailActivity openFromFeed(String gameName) {
        MainActivity main = TestUtil.open(MainActivity.class, null);
        // This assertion and the one below check that the tap started the detail screen before it
        // is built.
        feedRow(main, gameName).findViewById(R.id.discover_item).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
        GameDetailActivity detail = TestUtil.open(GameDetailActivity.class, started);
        // The header shows the game name only after the game has loaded, so this wait marks the
        // screen as ready.
        TestUtil.await("the header of " + gameName, () -> gameName.equals(text(detail, R.id.txt_game_name)));
        return detail;
    }

    /** Waits until the main screen's discover feed lists that game and scrolls to its row. */
    static View feedRow(MainActivity main, String gameName) {
        RecyclerView feed = TestUtil.feed(main);
        TestUtil.await("the discover feed", () -> position(feed, gameName) >= 0);
        int position = position(feed, gameName);
        // The row must be scrolled into view before it gets a view holder.
        feed.scrollToPosition(position);
        TestUtil.await("the row of " + gameName, () -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the game's adapter position: header count plus data index. For example, one header
     * and index 2 give 3; it returns -1 while there is no adapter or no match.
     */
    private static int position(RecyclerView list, String gameName) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        if (adapter == null) {
            return -1;
        }
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (gameName.equals(((Game) data.get(i)).getGameName())) {
                return adapter.getHeaderLayoutCount() + i;
            }
        }
        return -1;
    }

    /**
     * Sends a package broadcast as the system does: to each receiver that the manifest declares for it, made anew.
     * (Robolectric's own sendBroadcast drops the data scheme from manifest filters, so it never delivers these.)
     */
    private static void systemBroadcast(Context context, String action, String packageName) throws Exception {
        Intent intent = new Intent(action, Uri.fromParts("package", packageName, null));
        // Each matching receiver class is made anew with its no-argument constructor and called
        // directly, as a manifest receiver would be.
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, intent);
        }
        // Running the main looper lets the screen handle anything the receivers posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The detail screen's page of that type, once it has its view. */
    static <T extends Fragment> T tab(GameDetailActivity detail, Class<T> type) {
        Fragment[] found = {null};
        TestUtil.await("the " + type.getSimpleName() + " page", () -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    // If several pages of that type have views, the last one found is kept.
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The texts of that view in the list's rows, top to bottom, the list laid out on a tall phone screen. */
    private static List<String> texts(RecyclerView list, int id) {
        // An exact 1080 by 6000 size makes the RecyclerView bind as many rows as fit on that tall
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            // Rows without that view, such as headers, are skipped.
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    private static View rowShowing(RecyclerView list, int id, String text) {
        // texts is called only for its layout, so that all the rows exist before the search.
        texts(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of that view, or null while it is not on the screen (e.g. under the loading view). */
    static String text(android.app.Activity a, int id) {
        TextView t = (TextView) a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    private static JsonObject serverGame(String gameId) {
        return find(AppTestRunner.BACKEND.snapshot().getAsJsonArray("games"), "gameId", gameId);
    }

    private static JsonObject serverComment(String text) {
        return find(AppTestRunner.BACKEND.snapshot().getAsJsonArray("comments"), "comments", text);
    }

    /** The texts of a game's comments, newest first (the order the server lists them in). */
    private static List<String> serverComments(String gameId) {
        List<String> l = new ArrayList<>();
        for (JsonElement c : AppTestRunner.BACKEND.snapshot().getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("gameId").getAsString().equals(gameId)) {
                // Inserting at the front reverses the snapshot's order into the newest-first order
                // the screen uses.
                l.add(0, c.getAsJsonObject().get("comments").getAsString());
            }
        }
        return l;
    }

    /**
     * Returns the game's news titles in snapshot order, which the news lists are compared against
     * unchanged.
     */
    private static List<String> serverNews(String gameId) {
        List<String> l = new ArrayList<>();
        for (JsonElement n : AppTestRunner.BACKEND.snapshot().getAsJsonArray("news")) {
            if (n.getAsJsonObject().get("gameId").getAsString().equals(gameId)) {
                l.add(n.getAsJsonObject().get("newsTitle").getAsString());
            }
        }
        return l;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            // Entries without the key are skipped, and the first entry whose value matches is
            // returned.
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("the server holds no " + key + " " + value);
    }
}
