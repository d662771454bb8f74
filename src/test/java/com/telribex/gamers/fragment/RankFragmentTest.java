/*
 * Tests the main screen's rank tab. It must show a tab per region from the backend and, for the
 * region and rank tab on screen, a list of games; a fresh list from the server must replace a
 * stale cached one in the repository. The helpers walk nested fragments: the RankFragment's
 * visible RankCountryFragment child, then that page's visible RankCommonFragment child, whose
 * adapter items give the names shown.
 */
package com.telribex.gamers.fragment;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.dao.RankData;
import com.telribex.gamers.dao.repositorys.RankDataRepository;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Main's rank tab: a tab per region, a rank list per region and tab, kept in the rank cache. */
@RunWith(AppTestRunner.class)
public class RankFragmentTest {

    @Test
    public void theRankTabShowsARegionTabPerCountryAndTheRankListOfEachTab() {
        MainActivity main = openRankTab();
        TabLayout regions = (TabLayout) main.findViewById(R.id.tab_country_title);
        // The expected tab names and lists come from the seed data, with regions ordered United
        // States then Korea.
        TestUtil.await("the region tabs", () -> regions.getTabCount() == 2);
        assertEquals("United States", regions.getTabAt(0).getText().toString());
        assertEquals("Korea", regions.getTabAt(1).getText().toString());
        // Hot is the rank tab shown first.
        TestUtil.await("the US hot list", () -> shownList(main).equals(Arrays.asList("Star Raiders", "Puzzle Garden", "Kart Rush")));

        TestUtil.tap(rankTab(main, "New"));
        TestUtil.await("the US new list", () -> shownList(main).equals(Arrays.asList("Puzzle Garden", "Star Raiders")));

        // The TabLayout's first child holds the tab views, and its second tab view is the Korea
        // tab.
        TestUtil.tap(((ViewGroup) regions.getChildAt(0)).getChildAt(1));
        TestUtil.await("the Korean hot list", () -> shownList(main).equals(Arrays.asList("Kart Rush", "Star Raiders")));
    }

    @Test
    public void aFreshRankListReplacesTheCachedOneAndIsShownFromTheCache() {
        RankData stale = new RankData();
        stale.setRegionCode("US");
        stale.setTabCode("hot");
        // Game 1005 is not in the fresh list, so its absence afterward proves the stale row was
        // replaced.
        stale.setGameId(1005L);
        stale.setData("{\"gameId\":1005,\"gameName\":\"Yesterday's Champion\"}");
        RankDataRepository.getInstance().insertList(Collections.singletonList(stale));

        MainActivity main = openRankTab();
        List<String> fresh = Arrays.asList("Star Raiders", "Puzzle Garden", "Kart Rush");
        // Waits until the list on screen matches the server's list, whatever was shown before.
        TestUtil.await("the fresh US hot list", () -> shownList(main).equals(fresh));
        List<String> cached = new ArrayList<>();
        // Reads the cached rows back and parses each stored JSON body for its game name. They must
        // equal the fresh list in order, so the stale row was removed, not kept alongside.
        for (RankData row : RankDataRepository.getInstance().getCacheData("US", "hot", 0, 20)) {
            cached.add(new JsonParser().parse(row.getData()).getAsJsonObject().get("gameName").getAsString());
        }
        assertEquals(fresh, cached);
    }

    private static MainActivity openRankTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.tap(main.findViewById(R.id.llayout_rank));
        // The title switching to the hot rank string shows that the tab change took effect.
        assertEquals(main.getString(R.string.hot_rank), ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
        return main;
    }

    /** The region page on screen (the pager's current page), or null before the regions arrive. */
    private static RankCountryFragment shownRegion(MainActivity main) {
        for (Fragment rank : main.getSupportFragmentManager().getFragments()) {
            if (rank instanceof RankFragment) {
                // Returns at the first RankFragment found, even if no child is visible yet.
                return (RankCountryFragment) current(rank);
            }
        }
        return null;
    }

    /** The game names of the rank list on screen. */
    private static List<String> shownList(MainActivity main) {
        List<String> names = new ArrayList<>();
        RankCountryFragment region = shownRegion(main);
        // A null at either level gives an empty list, which await treats as not yet matching.
        RankCommonFragment list = region == null ? null : (RankCommonFragment) current(region);
        if (list != null && list.adapter != null) {
            for (Game game : list.adapter.getItems()) {
                names.add(game.getGameName());
            }
        }
        return names;
    }

    /** The child page its pager shows: the one whose pager adapter made it the visible one. */
    private static Fragment current(Fragment parent) {
        List<Fragment> children = parent.getChildFragmentManager().getFragments();
        // A null fragment list is treated as empty, and null entries are skipped.
        for (Fragment child : children == null ? Collections.<Fragment>emptyList() : children) {
            // The pager marks its current page through the user-visible hint, so that hint
            // identifies the child on screen.
            if (child != null && child.getUserVisibleHint()) {
                return child;
            }
        }
        return null;
    }

    /** The rank tab of that name in the region page on screen. */
    private static View rankTab(MainActivity main, String name) {
        // Throws NullPointerException if no region is shown yet, so callers tap only after the
        // lists have appeared.
        for (View tab : shownRegion(main).tabViews) {
            if (name.equals(((TextView) tab.findViewById(R.id.txt_tab_name)).getText().toString())) {
                return tab;
            }
        }
        throw new AssertionError("no rank tab " + name);
    }
}
