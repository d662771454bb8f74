/*
 * Each test logs out, registers and logs in a fresh user, builds MainActivity and opens its
 * pre-register tab. It then reaches GameReserveDetailActivity by a row tap, a banner tap or a
 * hand-built intent, and checks the provider text, the comments page and its write button, the
 * follow heart, and the error view with its retry. Robolectric records started intents rather than
 * launching them, so each intent is turned into an activity with buildActivity. Asynchronous
 * results are polled with TestUtil.await through the helpers open, awaitGame and shows.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The pre-register detail: opened from a row or a banner of the pre-register tab, the game and its comments page. */
@RunWith(AppTestRunner.class)
public class GameReserveDetailActivityTest {

    private MainActivity main;
    private ListView list;
    /**
     * The nanoTime remainder keeps the suffix to at most five digits so that repeated runs rarely
     * register the same name; a nanoTime ending in 123456 gives r17_detail_23456.
     */
    private final String user = "r17_detail_" + System.nanoTime() % 100000;

    @Before
    public void openTheTab() {
        // Logging out first means registration starts without a session left by an earlier test.
        LoginManager.logout();
        TestUtil.registerAndLogIn(user, "secret12");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = TestUtil.openReserveTab(main);
    }

    @Test
    public void aRowOpensTheGameWithItsCommentsPage() {
        TestUtil.rowOf(list, "Sky Legends").performClick();
        // The row's intent is only recorded, and open builds the detail activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1004", intent.getStringExtra("gameId"));
        GameReserveDetailActivity detail = open(intent, "Sky Legends");
        assertEquals("Example Studio", ((TextView) detail.findViewById(R.id.txt_provider)).getText().toString());
        View fab = detail.findViewById(R.id.fab);
        // The fab stays invisible on the first page and becomes visible once the pager is on page
        // 1, the comments page.
        assertEquals(View.INVISIBLE, fab.getVisibility());

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // Comments load asynchronously, so the decor view is searched on each poll until one
        // comment's text appears.
        TestUtil.await("the game's comments", () -> shows(detail.getWindow().getDecorView(), "Can't wait for the release."));
        fab.performClick();
        Intent write = shadowOf(detail).getNextStartedActivity();
        // The fab starts EditCommentActivity and passes on the same gameId.
        assertEquals(EditCommentActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1004", write.getStringExtra("gameId"));
    }

    @Test
    public void aBannerOpensTheGameOfItsLink() {
        // banner 0 links to page/pre-register/en/android/sky-legends
        TestUtil.clickBanner(list, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The banner's intent carries the slug gameSeoId instead of gameId, yet open must still
        // resolve it to the game's name.
        assertEquals("sky-legends", intent.getStringExtra("gameSeoId"));
        open(intent, "Sky Legends");
    }

    @Test
    public void theHeartFollowsTheGame() {
        // The intent is built directly with a gameId and fromPosition 19, which skips the list.
        GameReserveDetailActivity detail = open(new Intent(main, GameReserveDetailActivity.class)
                .putExtra("gameId", "1004").putExtra("fromPosition", 19), "Sky Legends");
        ImageView heart = (ImageView) detail.findViewById(R.id.img_favorite);
        // getCreatedFromResId tells which drawable resource the heart shows: favorite_nor before
        // the tap and favorite_pre after the follow completes.
        assertEquals(R.drawable.favorite_nor, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        TestUtil.await("the follow", () -> R.drawable.favorite_pre == shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The server's record of the user is checked as well, so the follow must reach the backend
        // and not only change the icon.
        assertTrue(TestUtil.serverUser(user).getAsJsonArray("follows").contains(new JsonPrimitive("1004")));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseTapLoadsAgain() {
        // Only the next getGameById call fails, so the first load shows the error view and the
        // retry load succeeds.
        AppTestRunner.BACKEND.failNext("getGameById");
        Intent intent = new Intent(main, GameReserveDetailActivity.class).putExtra("gameId", "1004").putExtra("fromPosition", 19);
        GameReserveDetailActivity detail = Robolectric.buildActivity(GameReserveDetailActivity.class, intent).setup().get();
        String retry = detail.getString(R.string.tap_to_retry);
        TestUtil.await("the error view", () -> shows(detail.getWindow().getDecorView(), retry));
        // While the error view is shown, the main content is detached from the window.
        assertNull(detail.mMainContent.getParent());

        TestUtil.retryView(detail.getWindow().getDecorView()).performClick();
        awaitGame(detail, "Sky Legends");
    }

    private static GameReserveDetailActivity open(Intent intent, String name) {
        GameReserveDetailActivity detail = Robolectric.buildActivity(GameReserveDetailActivity.class, intent).setup().get();
        awaitGame(detail, name);
        return detail;
    }

    /** The content is detached while the loading or error view shows, so the bound field is read. */
    private static void awaitGame(GameReserveDetailActivity detail, String name) {
        // Both checks are needed: the name is bound before the content is reattached, and the
        // content only counts as shown once it has a parent again.
        TestUtil.await("the game", () -> name.equals(detail.mTxtGameName.getText().toString())
                && detail.mMainContent.getParent() != null);
    }

    private static boolean shows(View root, String text) {
        // Each poll forces a measure and layout at a fixed 1080 by 1920 pixels, so the search runs
        // over a tree laid out after the latest changes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text) != null;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
