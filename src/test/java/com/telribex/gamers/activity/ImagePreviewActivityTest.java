/*
 * Opens the Star Raiders detail screen from the feed, waits for its info tab to hold four
 * screenshots and taps the third. It then checks that the preview pager holds all four and starts
 * on index 2, and that a synthetic left drag moves it to index 3. Screens are closed after each
 * test.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.fragment.GameInfoFragment;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ImagePreviewActivityTest {

    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    @Test
    public void theThirdScreenshotOpensAndASwipeShowsTheFourth() {
        GameDetailActivity detail = GameDetailActivityTest.openFromFeed("Star Raiders");
        ViewGroup shots = (ViewGroup) GameDetailActivityTest.tab(detail, GameInfoFragment.class).getView().findViewById(R.id.ll_image_display);
        // Screenshots are added to the row after loading, so the test waits for all four before
        // tapping one.
        TestUtil.await("the screenshots", () -> shots.getChildCount() == 4);
        shots.getChildAt(2).performClick();
        ImagePreviewActivity preview = TestUtil.startedActivity(detail, ImagePreviewActivity.class);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_image_preview);
        assertEquals(4, pager.getAdapter().getCount());
        // The tapped child index carries over as the pager's starting page.
        assertEquals(2, pager.getCurrentItem());

        swipeLeft(pager);
        assertEquals(3, pager.getCurrentItem());
    }

    /** A finger drawn from the right edge to the left one across the pager. */
    private static void swipeLeft(ViewPager pager) {
        // The pager has zero width until it is laid out, and every touch coordinate is derived
        // from that width.
        TestUtil.await("the pager laid out", () -> pager.getWidth() > 0);
        float y = pager.getHeight() / 2f;
        float right = pager.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, right, y, 0));
        // With a width of 1000 the finger goes down at x 900, moves 100 pixels left every 10 ms
        // through x 800 down to 100, and lifts at x 100 after 90 ms: a drag of 80 percent of the
        // width, enough to page forward.
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    right - i * pager.getWidth() * 0.1f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP,
                right - pager.getWidth() * 0.8f, y, 0));
    }
}
