package com.telribex.gamers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telribex.gamers.fragment.ReserveFragment;

import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.util.UserSession;

import java.util.function.BooleanSupplier;

/** Waiting for the backend: its answers arrive on OkHttp threads and are handed to the main looper. */
public final class TestUtil {

    private TestUtil() {
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        // Ten seconds of wall time, not looper time, because the answers come from real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks the OkHttp threads have posted before each check of the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // The pause gives the network threads time to post.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The main screen's discover feed, once its page has been laid out. */
    public static android.support.v7.widget.RecyclerView feed(android.app.Activity main) {
        await("the discover feed", () -> main.findViewById(R.id.rv_list) != null);
        return (android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_list);
    }

    /**
     * Registers a new account through the app's own unified account path (LoginManager.TYPE_ACCOUNT) and waits until
     * the app holds the login; user names must be new to the (test-wide) backend.
     */
    public static void registerAndLogIn(String userName, String password) {
        int code = logIn(LoginManager.TYPE_ACCOUNT, userName, password);
        // A code of 0 is not enough on its own; the session must also hold the login.
        if (code != 0 || !UserSession.isLoggedIn()) {
            fail("login of " + userName + " failed: " + code);
        }
    }

    /**
     * Logs in through LoginManager.login with that type (LoginManager.TYPE_ACCOUNT registers, TYPE_PASSWORD is
     * the stored-account login) and waits for the answer: the code its InitErrorListener hears (0 is success, -2 onFailure).
     */
    public static int logIn(int type, String userName, String password) {
        int[] code = startLogIn(type, userName, password);
        // -1 means nothing heard yet, -2 is onFailure, and any other value is onError's code.
        await("the login of " + userName, () -> code[0] != -1);
        return code[0];
    }

    /** As logIn, without the wait: the code that its InitErrorListener hears lands in the array (-1 until then). */
    public static int[] startLogIn(int type, String userName, String password) {
        // An array, so the anonymous listener can write the code.
        final int[] code = {-1};
        LoginManager.login(type, new InitErrorListener() {
            @Override
            public void onFailure() {
                code[0] = -2;
            }

            @Override
            public void onError(int c, String msg) {
                code[0] = c;
            }
        }, userName, password);
        return code;
    }

    /** Logs out whoever an earlier test left logged in, registers a new account and waits for its profile. */
    public static void logInAsNewUser(String userName, String password) {
        // Without the logout, the new account would follow a session left by another test.
        LoginManager.logout();
        registerAndLogIn(userName, password);
        awaitProfile(userName);
    }

    /**
     * Static, so screens from earlier tests in the JVM stay listed until closeScreens empties the
     * list.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> SCREENS = new java.util.ArrayList<>();

    /**
     * Builds and shows the screen (intent may be null) and keeps it for closeScreens: a screen left open keeps its
     * EventBus subscriptions, and would answer the logins and pushes of later tests in this JVM.
     */
    public static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /** Destroys the screens that open built (call it from an @After). */
    public static void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> screen : SCREENS) {
            // The lifecycle runs in reverse order, so onDestroy runs as it would on a phone.
            screen.pause().stop().destroy();
        }
        SCREENS.clear();
    }

    /**
     * Waits until each list shows a row whose holder (a RecyclerView's view holder, the tag of a row's view) is on the
     * EventBus, closes the screen, and checks that none of those holders is on the bus any more.
     */
    public static void assertRowsLeaveTheBus(Runnable closeScreen, android.view.ViewGroup... lists) {
        java.util.Set<Object> rows = new java.util.HashSet<>();
        for (android.view.ViewGroup list : lists) {
            // The set is shared across lists. Each list must add at least one holder not already
            // taken from an earlier one.
            await("a row of " + list + " on the bus", () -> rowsOnTheBus(list, rows));
        }
        closeScreen.run();
        for (Object row : rows) {
            org.junit.Assert.assertFalse(row + " is still on the bus", org.greenrobot.eventbus.EventBus.getDefault().isRegistered(row));
        }
    }

    /** Adds to rows the holders on the EventBus of the view and the views in it; true if it added one. */
    private static boolean rowsOnTheBus(View view, java.util.Set<Object> rows) {
        // A RecyclerView's child gives its view holder, any other view its tag.
        Object holder = view.getParent() instanceof android.support.v7.widget.RecyclerView
                ? ((android.support.v7.widget.RecyclerView) view.getParent()).getChildViewHolder(view) : view.getTag();
        // add runs only for a holder on the bus, and returns false for one already in the set.
        boolean added = org.greenrobot.eventbus.EventBus.getDefault().isRegistered(holder) && rows.add(holder);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            // |= does not short-circuit, so every child is visited even after a find.
            added |= rowsOnTheBus(((android.view.ViewGroup) view).getChildAt(i), rows);
        }
        return added;
    }

    /** What the backend holds for the user of that name. */
    public static com.google.gson.JsonObject serverUser(String userName) {
        for (com.google.gson.JsonElement u : com.telribex.gamers.testing.AppTestRunner.BACKEND.snapshot().getAsJsonArray("users")) {
            if (userName.equals(u.getAsJsonObject().get("userName").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userName + " on the server");
    }

    /** Waits until the app has fetched that user's profile and saved the login that an app start restores. */
    public static void awaitProfile(String userName) {
        // CURRENT_USER stays empty until the login that an app start restores has been saved.
        await("the profile of " + userName, () -> UserSession.getUser() != null && userName.equals(UserSession.getUser().getUserName())
                && !com.telribex.gamers.util.PreferenceHelper.getString(GamesApplication.getInstance(), "CURRENT_USER", "").isEmpty());
    }

    /** Opens Main's pre-register tab and waits until its list shows the upcoming games (banner header included). */
    public static ListView openReserveTab(MainActivity main) {
        tap(main.findViewById(R.id.llayout_reserve));
        ListView[] list = {null};
        await("the pre-register list", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReserveFragment && f.getView() != null) {
                    list[0] = (ListView) f.getView().findViewById(R.id.listview);
                }
            }
            // A header means the banner is in. More than one item means at least one game row
            // besides it.
            return list[0] != null && list[0].getHeaderViewsCount() > 0 && list[0].getCount() > 1;
        });
        return list[0];
    }

    /** The list's row (laid out on a phone-sized screen) that shows the game of that name. */
    public static View rowOf(ListView list, String gameName) {
        // 4000 px tall, so every row is laid out; a row that is not laid out is not a child and
        // cannot be found.
        layOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.txt_game_name);
            if (name != null && gameName.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + gameName);
    }

    /** Turns the list's banner to that page and taps it, as a user would. */
    public static void clickBanner(ListView list, int page) {
        layOut(list, 4000);
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) list.findViewById(R.id.cb_ad_banner)).getChildAt(0);
        // false jumps to the page without a smooth scroll, which would need frames.
        pager.setCurrentItem(page, false);
        // Laid out again so the pages' lefts match the new scroll position.
        layOut(pager, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the one whose left edge equals the pager's scroll.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("the banner shows no page " + page);
    }

    /**
     * Taps the view and runs the main looper: ButterKnife's debounced listeners take no second tap until the looper
     * has run their re-enable post (a tap whose post is never run leaves every later debounced tap, in any test, dead).
     */
    public static void tap(View view) {
        view.performClick();
        // Running the looper runs the debounce's re-enable post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the list down by a finger's swipe, far enough to let go on a refresh. The spinner then settles by a view
     * animation whose end calls the layout's refresh listener; Robolectric draws no frames, so that end is played here.
     */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout swipeLayout) {
        // Ten steps of 40 dp each pull 400 dp in all: 800 px at density 2.
        float step = 40 * swipeLayout.getResources().getDisplayMetrics().density, x = swipeLayout.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        swipeLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            swipeLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * step, 0));
        }
        swipeLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, 10 + 10 * step, 0));
        // After the finger lifts, the layout must already be refreshing.
        org.junit.Assert.assertTrue("the pull starts a refresh", swipeLayout.isRefreshing());
        try {
            java.lang.reflect.Field listener = swipeLayout.getClass().getDeclaredField("mListener");
            // mListener is private, and calling its onRefresh stands in for the animation end that
            // never comes.
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipeLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The error view that a list screen shows in place of its list (a tap anywhere on it retries), or null. */
    public static View retryView(View screen) {
        // The text is matched; its parent is returned because the whole error view takes the tap.
        if (screen instanceof TextView && screen.getResources().getString(R.string.tap_to_retry).equals(((TextView) screen).getText().toString())) {
            return (View) screen.getParent();
        }
        for (int i = 0; screen instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) screen).getChildCount(); i++) {
            View found = retryView(((android.view.ViewGroup) screen).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Builds the activity that the screen just started (it must be of that class), from the intent it sent. */
    public static <T extends android.app.Activity> T startedActivity(android.app.Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent, so a second call sees the next one or null.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void layOut(View v, int height) {
        // Exactly 1080 px wide and the given height, whatever the window is.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }
}
