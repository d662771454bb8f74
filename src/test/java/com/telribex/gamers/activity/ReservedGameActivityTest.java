/*
 * Tests the reserved-games screen. Reservations are made through the API for two upcoming games,
 * and the backend then releases one of them; each must appear under the matching upcoming or
 * released tab. A second test checks that destroying the screen unregisters both page fragments
 * from the default EventBus. listOf polls the fragment manager until the page of the requested
 * class has a view, then returns that page's list.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.fragment.ReleasedFragment;
import com.telribex.gamers.fragment.UpcomingFragment;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ReservedGameActivityTest {

    /**
     * Fragments attach and inflate asynchronously, so the search repeats inside await until the
     * requested page class has a created view. A one-element array carries the found list out of
     * the lambda, and if several fragments match, the last one wins.
     */
    static ListView listOf(ReservedGameActivity activity, Class<? extends Fragment> page) {
        ListView[] list = {null};
        TestUtil.await("the " + page.getSimpleName() + " page", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.listview);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    @Test
    public void upcomingAndReleasedReservationsShowInTheirTabs() throws Exception {
        TestUtil.logInAsNewUser("rsv_user", "secret12");
        // The backend returns the id of each game it publishes, and that id is used to reserve the
        // game.
        String waiting = AppTestRunner.BACKEND.publishUpcomingGame("Reserved Waiting");
        String online = AppTestRunner.BACKEND.publishUpcomingGame("Reserved Online");
        for (String id : new String[] {waiting, online}) {
            // errNo 0 is the value each reservation call is expected to return.
            assertEquals(0, ApiClient.getInstance().submitEmailReserveGame(id, "rsv@example.com", "").execute().body().getErrNo());
        }
        // Releasing one game after it was reserved places it on the released tab instead of the
        // upcoming one.
        AppTestRunner.BACKEND.releaseGame(online);

        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TestUtil.tap(center.findViewById(R.id.llayout_reserved));
        ReservedGameActivity reserved = TestUtil.startedActivity(center, ReservedGameActivity.class);
        // The upcoming tab is the one selected when the screen opens.
        assertTrue(reserved.findViewById(R.id.txt_upcoming).isSelected());
        assertEquals(Collections.singletonList("Reserved Waiting"),
                PersonalCenterActivityTest.listedGames(listOf(reserved, UpcomingFragment.class)));

        TestUtil.tap(reserved.findViewById(R.id.txt_released));
        assertTrue(reserved.findViewById(R.id.txt_released).isSelected());
        // Tapping released must both select its tab label and move the pager to page index 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) reserved.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Collections.singletonList("Reserved Online"),
                PersonalCenterActivityTest.listedGames(listOf(reserved, ReleasedFragment.class)));
    }

    @Test
    public void leavingTheScreenEndsThePagesEventSubscriptions() {
        ActivityController<ReservedGameActivity> screen = Robolectric.buildActivity(ReservedGameActivity.class).setup();
        List<Fragment> pages = new ArrayList<>();
        // Waits until exactly two fragments have views. The list is cleared on each poll so that
        // entries from an earlier pass are not counted twice.
        TestUtil.await("both pages", () -> {
            pages.clear();
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f != null && f.getView() != null) {
                    pages.add(f);
                }
            }
            return pages.size() == 2;
        });
        // Runs the full teardown. Each page must be off the bus afterward, or later events would
        // still reach fragments of a destroyed screen.
        screen.pause().stop().destroy();
        for (Fragment page : pages) {
            assertFalse(page.getClass().getSimpleName(), EventBus.getDefault().isRegistered(page));
        }
    }
}
