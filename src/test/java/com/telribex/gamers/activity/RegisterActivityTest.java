/*
 * Tests the registration screen end to end: one test reaches it from the login screen, registers,
 * and checks that the result passed back fills in the login fields. The other test checks that a
 * taken name and a bad password format are refused, the screen stays open and the button is
 * enabled again. Each test starts logged out, because UserSession is process-wide state that the
 * assertions read.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

    /**
     * Logging out before each test means the isLoggedIn checks reflect only what that test did.
     */
    @Before
    public void loggedOut() {
        LoginManager.logout();
    }

    /**
     * Fills all three fields. The separate repeat password lets a test pass mismatching values,
     * though both tests here pass equal ones.
     */
    static void type(RegisterActivity register, String account, String password, String again) {
        ((EditText) register.findViewById(R.id.edt_account)).setText(account);
        ((EditText) register.findViewById(R.id.edt_password)).setText(password);
        ((EditText) register.findViewById(R.id.edt_password_again)).setText(again);
    }

    @Test
    public void aNewAccountRegistersFromTheLoginScreenAndIsLoggedInAndFilledIn() {
        LoginModelActivity login = Robolectric.buildActivity(LoginModelActivity.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        // The login screen starts registration for a result. Its intent is reused to build the
        // register screen and again to deliver the result back.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();

        type(register, "reg_new_user", "secret12", "secret12");
        register.findViewById(R.id.btn_register).performClick();
        // Registration completes asynchronously, and the screen finishing is the signal that it is
        // done.
        TestUtil.await("the registration", register::isFinishing);
        assertEquals(102, shadowOf(register).getResultCode());
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.isLoggedIn());
        // The user name arrives after the logged-in flag is set, so the test waits for it rather
        // than asserting at once.
        TestUtil.await("the profile", () -> "reg_new_user".equals(UserSession.getUser().getUserName()));

        // Delivers the register screen's result code to the login screen by hand, because these
        // activities are built separately. The login screen then fills in the registered account
        // and password.
        shadowOf(login).receiveResult(started.intent, 102, null);
        assertEquals("reg_new_user", ((TextView) login.findViewById(R.id.edt_account)).getText().toString());
        assertEquals("secret12", ((TextView) login.findViewById(R.id.edt_password)).getText().toString());
    }

    @Test
    public void aTakenNameOrABadFormatIsRefusedAndTheButtonComesBack() {
        // Creates the name beforehand, then logs out so the taken-name attempt starts from a
        // logged-out state.
        TestUtil.registerAndLogIn("reg_taken", "secret12");
        LoginManager.logout();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView button = (TextView) register.findViewById(R.id.btn_register);

        type(register, "reg_taken", "secret12", "secret12");
        button.performClick();
        // The button is disabled while the request is in flight. It must be enabled again after
        // the refusal toast, or the user could not retry.
        assertFalse(button.isEnabled());
        TestUtil.await("the refusal", () -> register.getString(R.string.username_is_taken).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());

        // A three-character password is refused for its format. The test waits for that specific
        // toast because the earlier refusal stays the latest toast until then.
        type(register, "reg_short_pw", "abc", "abc");
        button.performClick();
        TestUtil.await("the refusal", () -> register.getString(R.string.accout_or_pwd_format_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }
}
