/*
 * Robolectric tests that build MainActivity against AppTestRunner's backend and check what its
 * feed, reserve tab, title and back key do. Loads finish asynchronously, so each test polls with
 * TestUtil.await rather than asserting at once. The main looper's clock is moved forward with
 * idleFor to cover timed behaviour. Expected lists come from the backend snapshot, so changes to
 * the test data need no changes here.
 */
package com.telribex.gamers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telribex.gamers.adapter.ReserveGameAdapter;
import com.telribex.gamers.fragment.ReserveFragment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Main's jobs: the reserve tab (list, turning banner, refresh, retry), the title's double tap, back. The avatar entry is
 * driven in LoginModelActivityTest (logged out) and PersonalCenterActivityTest (logged in).
 */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void aDoubleTapOnTheTitleScrollsTheListBackToTheTop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestUtil.feed(main);
        TestUtil.await("the feed", () -> list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(2);
        // scrollToPosition takes effect only at the next layout pass, so the test waits for the
        // scroll before tapping.
        TestUtil.await("the scroll", () -> firstShown(list) > 0);

        TestUtil.tap(main.findViewById(R.id.txt_title));
        // Checked right after the first tap, with no wait, so this proves a lone tap does nothing.
        assertTrue("a single tap leaves the list where it is", firstShown(list) > 0);
        TestUtil.tap(main.findViewById(R.id.txt_title));
        TestUtil.await("the list at the top", () -> firstShown(list) == 0);
    }

    @Test
    public void backOnceShowsTheHintAndASecondPressWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // two seconds on, the first press no longer counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // 2100 ms is past the two-second window, so this press counts as a first press again: a
        // second toast appears and the activity stays. The press that follows, inside the window,
        // finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theReserveTabListsTheUpcomingGamesUnderABannerThatTurnsByItself() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = TestUtil.openReserveTab(main);
        assertEquals(main.getString(R.string.reserve_new_game), ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(upcomingGames(), shownGames(list));
        // Position 0 is the list's header, and HeaderViewListAdapter returns the header view
        // itself for it, so this is the live banner. Its pager is the first child of the
        // cb_ad_banner view.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_ad_banner)).getChildAt(0);
        assertEquals(0, banner.getCurrentItem());
        // Six seconds of looper time pass without any touch, so the move to page 1 comes from the
        // banner itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void pullToRefreshReloadsTheReserveList() {
        // The game is published before the activity is built, so the first load must include it.
        String id = AppTestRunner.BACKEND.publishUpcomingGame("Refresh Quest");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = TestUtil.openReserveTab(main);
        assertTrue(shownGames(list).contains("Refresh Quest"));

        // After this the game is expected to drop out of the reserve list, since upcomingGames
        // lists only games with canRegister set.
        AppTestRunner.BACKEND.releaseGame(id);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // A banner that arrives after the games goes in above the rows already shown, so the list is first brought back to its top.
        list.setSelection(0);
        // Runs the layout queued by setSelection before the pull begins.
        shadowOf(Looper.getMainLooper()).idle();
        TestUtil.pullToRefresh(swipe);
        TestUtil.await("the reloaded list", () -> !shownGames(list).contains("Refresh Quest"));
        assertEquals(upcomingGames(), shownGames(list));
        // The refresh indicator must also be cleared once the reload ends.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedLoadOfTheReserveListShowsTheRetryViewAndRetryLoadsIt() {
        // Set before the activity is built, so the reserve tab's first load is the one expected to
        // fail.
        AppTestRunner.BACKEND.failNext("getReserveGameList");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] retry = {null};
        // A one-element array lets the lambda store the view it finds, so a single poll both waits
        // for the view and returns it.
        TestUtil.await("the retry view", () -> (retry[0] = TestUtil.retryView(reserveTab(main).getView())) != null);

        retry[0].performClick();
        ListView list = TestUtil.openReserveTab(main);
        assertEquals(upcomingGames(), shownGames(list));
        // Once retry succeeds, the retry view must be gone from the tab.
        assertNull(TestUtil.retryView(reserveTab(main).getView()));
    }

    @Test
    public void closingMainTakesTheRowsOfTheFeedAndTheReserveListOffTheBus() {
        MainActivity main = TestUtil.open(MainActivity.class, null);
        TestUtil.assertRowsLeaveTheBus(TestUtil::closeScreens, TestUtil.feed(main), TestUtil.openReserveTab(main));
    }

    /**
     * Adapter position of the first visible row; 0 means the list is at its top.
     */
    private static int firstShown(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static ReserveFragment reserveTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReserveFragment) {
                return (ReserveFragment) f;
            }
        }
        // Failing with a message here gives a clearer failure than a null pointer in the caller.
        throw new AssertionError("no reserve tab");
    }

    private static List<String> shownGames(ListView list) {
        List<String> names = new ArrayList<>();
        // The list's adapter is a HeaderViewListAdapter because of the banner header, so it is
        // unwrapped to read the game rows.
        for (Game game : ((ReserveGameAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems()) {
            names.add(game.getGameName());
        }
        return names;
    }

    /** The server's upcoming games, in catalogue order. */
    private static List<String> upcomingGames() {
        List<String> names = new ArrayList<>();
        for (JsonElement g : AppTestRunner.BACKEND.snapshot().getAsJsonArray("games")) {
            // Only games with canRegister set count as upcoming; the order is the snapshot's.
            if (g.getAsJsonObject().get("canRegister").getAsBoolean()) {
                names.add(g.getAsJsonObject().get("gameName").getAsString());
            }
        }
        return names;
    }
}
