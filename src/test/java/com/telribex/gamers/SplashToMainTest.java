package com.telribex.gamers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class SplashToMainTest {

    @Test
    public void splashHandsOverToMainWhichShowsTheDiscoverFeed() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TestUtil.await("the splash to hand over", () -> shadowOf(splash.get()).getNextStartedActivity() != null || splash.get().isFinishing());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_list);
        TestUtil.await("the discover feed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aRegisteredUserIsTheOneTheRequestsCarry() {
        TestUtil.registerAndLogIn("smoke_user", "secret12");
        Object loggedIn = GamesApplication.getInstance().getDaoSession().getUserEntity();
        assertTrue(loggedIn != null);
        assertEquals(loggedIn, GamesApplication.getInstance().getRequestEntity().getUserEntity());
    }
}
