/*
 * Tests the main screen's discover tab against the test backend. The feed must list exactly the
 * released games in catalogue order, pull to refresh must pick up a newly published game, and
 * scrolling to the end must append the next page. A failed first load must show a retry view that
 * then loads the feed. releasedGames derives the expected list from the backend snapshot, names
 * reads the adapter's data and discover finds the fragment.
 */
package com.telribex.gamers.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.activity.ShareActivity;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Main's discover tab: the released games page by page, pull to refresh, and the retry after a failed load. */
@RunWith(AppTestRunner.class)
public class DiscoverFragmentTest {

    @After
    public void backToTheSeedCatalogue() {
        // Tests publish games and queue failures, so resetting keeps each later test on the seed
        // data.
        AppTestRunner.BACKEND.reset();
    }

    @Test
    public void theFeedShowsTheReleasedGamesAndPullToRefreshReloadsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = discover(main).mRvList;
        // Only a non-empty list is awaited; full equality is then checked once.
        TestUtil.await("the feed", () -> names(list).size() > 0);
        assertEquals(releasedGames(), names(list));

        AppTestRunner.BACKEND.publishGame("Refresh Racer");
        TestUtil.pullToRefresh(discover(main).mSwipeLayout);
        TestUtil.await("the reloaded feed", () -> names(list).contains("Refresh Racer"));
        assertEquals(releasedGames(), names(list));
        // The refresh indicator must be cleared once the reload finishes.
        assertFalse(discover(main).mSwipeLayout.isRefreshing());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        // Twenty extra games make the released list longer than one page, so a second page exists.
        for (int i = 1; i <= 20; i++) {
            AppTestRunner.BACKEND.publishGame("Paged Game " + i);
        }
        List<String> all = releasedGames();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = discover(main).mRvList;
        TestUtil.await("the first page", () -> names(list).size() > 0);
        // The first page holds exactly 20 games.
        assertEquals(all.subList(0, 20), names(list));

        // Scrolling to the last item triggers loading the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestUtil.await("the next page", () -> names(list).size() > 20);
        assertEquals(all, names(list));
    }

    @Test
    public void aGameWithoutALabelAtTheEndOfALongFeedShowsNoLabelAndItsShareReachesOnlyTheRowsOfGames() {
        for (int i = 1; i <= 20; i++) {
            AppTestRunner.BACKEND.publishGame("Paged Game " + i);
        }
        // Published after the twenty paged games, so it is reached only after scrolling to the
        // end.
        AppTestRunner.BACKEND.publishUnlabeledGame("Plain Game");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = discover(main).mRvList;
        TestUtil.await("the first page", () -> names(list).size() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestUtil.await("the next page", () -> names(list).contains("Plain Game"));
        // Scrolls again after the page is appended, so that the new last rows are laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The position equal to the game count is the row after the last game. Waiting for it
        // ensures that the last game's row is bound as well.
        TestUtil.await("the row and the end of the list", () -> list.findViewHolderForAdapterPosition(names(list).size()) != null);
        View row = list.findViewHolderForAdapterPosition(names(list).size() - 1).itemView;
        // Not visible covers both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.txt_category_name).getVisibility());

        TextView shares = (TextView) row.findViewById(R.id.txt_share_count);
        // The expected text is computed from the current count before sharing.
        String after = String.valueOf(Integer.parseInt(shares.getText().toString()) + 1);
        row.findViewById(R.id.llayout_share).performClick();
        TestUtil.startedActivity(main, ShareActivity.class).findViewById(R.id.txt_share_facebook).performClick();
        TestUtil.await("the row's share count", () -> after.equals(shares.getText().toString()));
        // An error logged under the EventBus tag would mean that a subscriber failed while
        // handling the share result.
        assertTrue("no subscriber failed", ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void aFailedLoadShowsTheRetryViewAndRetryLoadsTheFeed() {
        // Makes the backend fail the next getTryGameList call, so the first feed load fails.
        AppTestRunner.BACKEND.failNext("getTryGameList");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = discover(main).mRvList;
        View[] retry = {null};
        TestUtil.await("the retry view", () -> (retry[0] = TestUtil.retryView(discover(main).getView())) != null);
        // While the retry view shows, the swipe layout is not in the view tree.
        assertNull(main.findViewById(R.id.swipeLayout));

        retry[0].performClick();
        TestUtil.await("the feed", () -> names(list).size() > 0);
        assertEquals(releasedGames(), names(list));
        // After a successful retry, the retry view is gone.
        assertNull(TestUtil.retryView(discover(main).getView()));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter's data is untyped here, so each element is cast to Game.
        for (Object game : ((com.telribex.gamers.adapter.HomeGameAdapter) list.getAdapter()).getData()) {
            names.add(((Game) game).getGameName());
        }
        return names;
    }

    /** The server's released games, in catalogue order. */
    private static List<String> releasedGames() {
        List<String> names = new ArrayList<>();
        for (JsonElement e : AppTestRunner.BACKEND.snapshot().getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            // Games with canRegister true are left out, because the feed is expected to show only
            // the others.
            if (!g.get("canRegister").getAsBoolean()) {
                names.add(g.get("gameName").getAsString());
            }
        }
        return names;
    }

    private static DiscoverFragment discover(MainActivity main) {
        // Returns the first DiscoverFragment attached to main, and fails the test if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) {
                return (DiscoverFragment) f;
            }
        }
        throw new AssertionError("no discover tab");
    }
}
