/*
 * Tests the change-password screen end to end. Reached from the user info screen, it keeps submit
 * disabled until all three fields are filled. It shows the server's refusal of a wrong old
 * password and finishes after a correct change, after which the new password works on the login
 * screen. A second test checks that differing new passwords are caught on the device.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ModifyPasswdActivityTest {

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneLogsIn() {
        TestUtil.logInAsNewUser("pw_user", "secret12");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestUtil.tap(info.findViewById(R.id.rlayout_modify_passwd));
        ModifyPasswdActivity modify = TestUtil.startedActivity(info, ModifyPasswdActivity.class);
        EditText old = (EditText) modify.findViewById(R.id.edt_old_passwd);
        // Empty fields keep submit disabled; filling the old, new and confirm fields enables it.
        assertFalse(modify.findViewById(R.id.btn_submit).isEnabled());
        old.setText("notmine1");
        ((EditText) modify.findViewById(R.id.edt_new_passwd)).setText("newpass34");
        ((EditText) modify.findViewById(R.id.edt_confirm_passwd)).setText("newpass34");
        assertTrue(modify.findViewById(R.id.btn_submit).isEnabled());

        TestUtil.tap(modify.findViewById(R.id.btn_submit));
        String wrong = modify.getString(R.string.old_pwd_wrong);
        // The refusal comes from the server, so the toast is polled. The screen stays open for
        // another try.
        TestUtil.await("the refusal", () -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());

        // Only the old password changes, and the same screen submits again with the matching new
        // passwords.
        old.setText("secret12");
        TestUtil.tap(modify.findViewById(R.id.btn_submit));
        TestUtil.await("the change", modify::isFinishing);

        // Logging out and then in with the new password proves the server stored it. The profile
        // wait confirms the session belongs to pw_user.
        LoginManager.logout();
        LoginModelActivity login = Robolectric.buildActivity(LoginModelActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_account)).setText("pw_user");
        ((EditText) login.findViewById(R.id.edt_password)).setText("newpass34");
        TestUtil.tap(login.findViewById(R.id.btn_login));
        TestUtil.await("the login with the new password", UserSession::isLoggedIn);
        TestUtil.await("the profile", () -> "pw_user".equals(UserSession.getUser().getUserName()));
    }

    @Test
    public void differingNewPasswordsAreStoppedBeforeTheServer() {
        TestUtil.logInAsNewUser("pw_mismatch", "secret12");
        ModifyPasswdActivity modify = Robolectric.buildActivity(ModifyPasswdActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.edt_old_passwd)).setText("secret12");
        ((EditText) modify.findViewById(R.id.edt_new_passwd)).setText("newpass34");
        ((EditText) modify.findViewById(R.id.edt_confirm_passwd)).setText("newpass35");
        TestUtil.tap(modify.findViewById(R.id.btn_submit));
        // The toast is read right after the tap, with no waiting, which shows the mismatch is
        // found before any request is sent.
        assertEquals(modify.getString(R.string.passwords_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }
}
