/*
 * Drives the login screen through Robolectric against the backend in AppTestRunner. It checks
 * password login, its refusals, and the Facebook and Twitter paths. Each test starts logged out.
 * Helpers open the screen from the main screen's login area, fill its two fields, and find the
 * session user in the backend's snapshot. Server effects such as follows, account type and avatar
 * are therefore checked in the server's own records rather than in the app's views.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.UserSession;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class LoginModelActivityTest {

    /**
     * Runs before every test so that no session from an earlier test carries over. Tests that need
     * an account create it and then log out again themselves.
     */
    @Before
    public void loggedOut() {
        LoginManager.logout();
    }

    /**
     * The caller must be logged out, because the started activity is expected to be the login
     * screen. PersonalCenterActivityTest taps the same area while logged in and gets the personal
     * center instead.
     */
    static LoginModelActivity openFromMain(MainActivity main) {
        main.findViewById(R.id.rlayout_login).performClick();
        return TestUtil.startedActivity(main, LoginModelActivity.class);
    }

    /**
     * Fills both fields in place. The login button's enabled state follows these texts, as the
     * refusal test shows.
     */
    static void type(LoginModelActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edt_account)).setText(account);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
    }

    /** The server's record of the user the app is logged in as. */
    static JsonObject serverUser() {
        // Scans every user in a fresh backend snapshot for the session user's uid. It therefore
        // needs a logged-in session, and it sees server writes made after any earlier call.
        for (JsonElement u : AppTestRunner.BACKEND.snapshot().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("uid").getAsString().equals(UserSession.getUser().getUid())) {
                return u.getAsJsonObject();
            }
        }
        // Failing as an assertion turns a missing server record into a test failure that names the
        // uid.
        throw new AssertionError("the server holds no user " + UserSession.getUser().getUid());
    }

    @Test
    public void anAccountLogsInFromTheMainScreenWhichThenShowsItsAvatarAndMayFollowAGame() {
        // Registering through the normal flow and then dropping the session leaves an account on
        // the server and a logged-out app, which is the state the login screen needs.
        TestUtil.registerAndLogIn("login_main", "secret12");
        LoginManager.logout();
        // The main activity is built after the logout, so its login area starts from a logged-out
        // app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginModelActivity login = openFromMain(main);
        type(login, "login_main", "secret12");
        login.findViewById(R.id.btn_login).performClick();

        // The screen finishes only after the server has answered. The test therefore waits on
        // isFinishing before it checks the result code and the success toast.
        TestUtil.await("the login", login::isFinishing);
        assertEquals(101, shadowOf(login).getResultCode());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // The main screen updates by itself once the login result arrives, with the user's avatar
        // replacing the plain login icon.
        TestUtil.await("the avatar on the main screen", () -> main.findViewById(R.id.img_login_user).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.img_login).getVisibility());

        RecyclerView feed = TestUtil.feed(main);
        TestUtil.await("the discover feed", () -> feed.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = feed.findViewHolderForAdapterPosition(0);
        // The id comes from the adapter's item 0, the same position as the row whose follow
        // control is tapped, so the server check below concerns exactly that game.
        String gameId = ((Game) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getItem(0)).getGameId();
        row.itemView.findViewById(R.id.llayout_collect).performClick();
        // Searching the follows array's JSON text for the id in quotes avoids partial matches. For
        // id 1001, a list ["10011"] contains 1001 as text but does not contain "1001" with its
        // quotes.
        TestUtil.await("the follow on the server", () -> serverUser().getAsJsonArray("follows").toString().contains("\"" + gameId + "\""));
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnEmptyFieldSendsNothing() {
        TestUtil.registerAndLogIn("login_wrong", "secret12");
        LoginManager.logout();
        LoginModelActivity login = Robolectric.buildActivity(LoginModelActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);

        // An empty password, and then an account of spaces only, both keep the button disabled, so
        // a click at this point could send nothing.
        type(login, "login_wrong", "");
        assertFalse(button.isEnabled());
        type(login, "   ", "secret12");
        assertFalse(button.isEnabled());

        type(login, "login_wrong", "wrong99");
        // With both fields filled the button becomes enabled, so the wrong password really does
        // reach the server.
        assertTrue(button.isEnabled());
        button.performClick();
        // The refusal arrives asynchronously, so the latest toast is polled. Afterwards the screen
        // stays open, no session exists and no user entity has been stored locally.
        TestUtil.await("the refusal", () -> login.getString(R.string.invalid_username_or_pasword).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertNull(GamesApplication.getInstance().getDaoSession().getUserEntity());
    }

    @Test
    public void facebookLogsInAsTheIdentityThePlatformGivesAndImportsItsAvatar() {
        // Registers the token and icon URL for the Facebook platform before the screen is built.
        // The test expects the account and avatar the server then holds to come from these values.
        Map<String, String> facebook = new HashMap<>();
        facebook.put("accessToken", "fb-token-login-test");
        facebook.put("iconurl", AppConfig.SERVER + "img/blue.png");
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.FACEBOOK, facebook);
        LoginModelActivity login = Robolectric.buildActivity(LoginModelActivity.class).setup().get();

        login.findViewById(R.id.img_facebook_login).performClick();
        TestUtil.await("the login", login::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        // The server records the new user's account type, which shows that the login went through
        // the Facebook path.
        assertEquals("facebook", serverUser().get("accountType").getAsString());
        // The avatar import can complete after the login screen has finished, so hasAvatar is
        // polled rather than read once.
        TestUtil.await("the imported avatar", () -> serverUser().get("hasAvatar").getAsBoolean());
    }

    @Test
    public void twitterLogsInAsTheIdentityThePlatformGives() {
        // Fixes the Twitter token, user id 77, screen name gamer77 and avatar URL that both logins
        // below receive.
        TwitterAuthClient.setIdentity(new TwitterSession(new TwitterAuthToken("tw-token-login-test", "tw-secret"), 77L, "gamer77"),
                new User(AppConfig.SERVER + "img/green.png"));
        LoginModelActivity login = Robolectric.buildActivity(LoginModelActivity.class).setup().get();

        login.findViewById(R.id.img_twitter_login).performClick();
        TestUtil.await("the login", login::isFinishing);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("twitter", serverUser().get("accountType").getAsString());
        // The uid from the first login is kept so it can be compared with the second.
        String uid = UserSession.getUser().getUid();

        // The same identity a second time is the same user, not a new one.
        LoginManager.logout();
        // A fresh screen after logout repeats the same identity. An equal uid shows that the
        // server matched it to the existing account instead of registering a new one.
        LoginModelActivity again = Robolectric.buildActivity(LoginModelActivity.class).setup().get();
        again.findViewById(R.id.img_twitter_login).performClick();
        TestUtil.await("the second login", again::isFinishing);
        assertEquals(uid, UserSession.getUser().getUid());
    }
}
