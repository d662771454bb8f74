/*
 * Builds the splash, waits for it to finish, then builds the activity it started and waits until
 * the discover feed's adapter holds more than one row.
 */
package com.telribex.gamers;

import android.support.v7.widget.RecyclerView;

import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class SplashToMainTest {

    @Test
    public void splashHandsOverToMainWhichShowsTheDiscoverFeed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestUtil.await("the splash to hand over", splash::isFinishing);

        MainActivity main = TestUtil.startedActivity(splash, MainActivity.class);
        RecyclerView list = TestUtil.feed(main);
        TestUtil.await("the discover feed's rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }
}
