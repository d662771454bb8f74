/*
 * Opens a game's detail screen from the feed through GameDetailActivityTest, turns to its news
 * tab, taps a news row and checks the title and body that the started GameNewsDetailActivity
 * shows. openNews relies on tabList to click the tab and wait until the wanted row exists, so that
 * the row can be clicked without a null view holder.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.fragment.GameNewsFragment;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class GameNewsDetailActivityTest {

    /**
     * JUnit runs this after every test, including a failing one, so the screens a test opened are
     * closed before the next test starts.
     */
    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    @Test
    public void aNewsRowOpensTheNewsItemWithItsText() {
        // Position 0 is the first news row of the Star Raiders detail screen.
        GameNewsDetailActivity news = openNews(GameDetailActivityTest.openFromFeed("Star Raiders"), 0);
        assertEquals("Sector eleven is open", GameDetailActivityTest.text(news, R.id.txt_news_title));
        assertEquals("Star Raiders gets sector eleven with two new ships and a boss.",
                GameDetailActivityTest.text(news, R.id.txt_news_body));
    }

    /** Turns the detail screen to its news tab and taps the news row at that position. */
    static GameNewsDetailActivity openNews(GameDetailActivity detail, int position) {
        // The tab at index 3 must hold a GameNewsFragment, or tabList never finds its list and the
        // wait does not finish.
        RecyclerView list = tabList(detail, 3, GameNewsFragment.class, position);
        // The view holder is non-null here because tabList waited for it, and the click goes to
        // the row's item_main child rather than to the row view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_main).performClick();
        return TestUtil.startedActivity(detail, GameNewsDetailActivity.class);
    }

    /** Taps the detail screen's tab at that index and waits until the list of its fragment shows the row at position. */
    static RecyclerView tabList(GameDetailActivity detail, int tab, Class<? extends Fragment> type, int position) {
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.slidingTabLayout)).getChildAt(0)).getChildAt(tab).performClick();
        // A one-element array lets the lambda store the list, since a local captured by a lambda
        // must be effectively final.
        RecyclerView[] list = {null};
        TestUtil.await("the rows of tab " + tab, () -> {
            // Every fragment is scanned on each poll because the tab's fragment or its view may
            // appear only after the click; if several match, the last one with a view wins.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    list[0] = (RecyclerView) f.getView().findViewById(R.id.rv_list);
                }
            }
            return list[0] != null && list[0].findViewHolderForAdapterPosition(position) != null;
        });
        return list[0];
    }
}
