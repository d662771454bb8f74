/*
 * Checks the login lifecycle against the shared backend: a broken platform config, a registration
 * answered after a logout, restoring a saved login on the next start, and logging out from the
 * personal center. Each test starts logged out. A process restart is imitated by forgetTheSession,
 * which clears the in-memory session and the DAO session's user but not the CURRENT_USER
 * preference, so only what was saved can come back.
 */
package com.telribex.gamers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.activity.PersonalCenterActivity;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.PreferenceHelper;
import com.telribex.gamers.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class LoginManagerTest {

    @Before
    public void loggedOut() {
        LoginManager.logout();
    }

    /**
     * The empty default stands for no saved login.
     */
    private static String savedUser() {
        return PreferenceHelper.getString(GamesApplication.getInstance(), "CURRENT_USER", "");
    }

    /** What a new start of the process forgets: the session and the database's user. */
    private static void forgetTheSession() {
        UserSession.setUser(null);
        GamesApplication.getInstance().getDaoSession().setUserEntity(null);
    }

    @Test
    public void aPlatformConfigWithAMissingFieldIsReportedOnlyAsAFailure() {
        // This edits the backend's live config object, so the removed field is put back in
        // finally; otherwise later tests would see the broken config.
        JsonObject qq = AppTestRunner.BACKEND.config().getAsJsonObject("thirdAccount").getAsJsonObject("qq");
        JsonElement secret = qq.remove("thirdAppSecret");
        try {
            // With qq's thirdAppSecret missing, the platform-config login is expected to end with
            // code -2 instead of throwing.
            assertEquals(-2, TestUtil.logIn(LoginManager.TYPE_PLATFORM_CONFIG, "", ""));
        } finally {
            qq.add("thirdAppSecret", secret);
        }
    }

    @Test
    public void aRegistrationAnsweredAfterALogOutStillLogsTheNewAccountIn() {
        TestUtil.registerAndLogIn("unified_first", "secret12");
        // startLogIn hands back a one-slot array that receives the result code; -1 there means no
        // answer yet.
        int[] code = TestUtil.startLogIn(LoginManager.TYPE_ACCOUNT, "unified_second", "secret12");
        // Logs out while the registration is still pending; the later answer is expected to log
        // the new account in anyway, with code 0.
        LoginManager.logout();
        TestUtil.await("the registration", () -> code[0] != -1);
        assertEquals(0, code[0]);
        assertTrue(UserSession.isLoggedIn());
        TestUtil.awaitProfile("unified_second");
    }

    @Test
    public void theSavedLoginIsRestoredAtTheNextStart() {
        TestUtil.registerAndLogIn("restore_user", "secret12");
        // Waits until the login is written to preferences; a restore that reads them earlier would
        // find nothing.
        TestUtil.await("the saved login", () -> savedUser().contains("restore_user"));
        String uid = UserSession.getUser().getUid();
        forgetTheSession();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.await("the avatar", () -> main.findViewById(R.id.img_login_user).getVisibility() == View.VISIBLE);
        assertEquals(uid, UserSession.getUser().getUid());
        assertEquals("restore_user", UserSession.getUser().getUserName());
    }

    @Test
    public void logOutReturnsTheMainScreenToLoggedOutAndNothingIsRestoredLater() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.registerAndLogIn("logout_user", "secret12");
        TestUtil.await("the avatar", () -> main.findViewById(R.id.img_login_user).getVisibility() == View.VISIBLE);

        // rlayout_login opens the personal center, whose logout button is the path under test.
        main.findViewById(R.id.rlayout_login).performClick();
        TestUtil.startedActivity(main, PersonalCenterActivity.class).findViewById(R.id.btn_logout).performClick();
        TestUtil.await("the login icon", () -> main.findViewById(R.id.img_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.img_login_user).getVisibility());
        assertFalse(UserSession.isLoggedIn());
        // Logout also empties the saved login, which is why the next start below has nothing to
        // restore.
        assertEquals("", savedUser());

        forgetTheSession();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This await's condition is already true; it serves as a pause for the new screen's
        // pending work before the checks.
        TestUtil.await("the next start", () -> true);
        assertFalse(UserSession.isLoggedIn());
        assertEquals(View.VISIBLE, next.findViewById(R.id.img_login).getVisibility());
    }
}
