/*
 * Opens the reserve dialog in modify mode through CommentActions.showReserveDialog for a logged-in
 * user and saves a new phone with the code the backend issued. It then reopens the dialog to check
 * that the saved number is shown and that asking a code for that same number is refused in the
 * dialog, while the backend's last code stays the same. The whole class runs under the ko-rKR
 * qualifier.
 */
package com.telribex.gamers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the saved reserve phone (showReserveDialog in modify mode): a fresh code for a new number only. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "ko-rKR")
public class ModifyPhoneCallbackTest {

    @Test
    public void aNewPhoneIsSavedWithItsCodeAndTheSameOneAsksForNone() {
        LoginManager.logout();
        TestUtil.registerAndLogIn("r17_modphone", "secret12");
        TestUtil.await("the user's settings", () -> UserSession.getUser().getConfigs() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog dialog = open(main);
        assertEquals(main.getString(R.string.modify_reserve_info), text(dialog, R.id.txt_title));
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText("01055556666");
        // Taken before the tap so the wait can tell the new code from one left by an earlier test.
        String old = AppTestRunner.BACKEND.lastCode();
        dialog.findViewById(R.id.txt_code).performClick();
        TestUtil.await("the code", () -> AppTestRunner.BACKEND.lastCode() != null && !AppTestRunner.BACKEND.lastCode().equals(old));
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(AppTestRunner.BACKEND.lastCode());
        dialog.findViewById(R.id.txt_ok).performClick();
        // Success shows as the modify_success toast; the phone is then checked in the session and
        // on the server.
        TestUtil.await("the change", () -> main.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01055556666", UserSession.getUser().getPhone());
        assertEquals("01055556666", TestUtil.serverUser("r17_modphone").get("phone").getAsString());

        // the dialog shows the saved number; sending a code for it again is refused before any request
        Dialog again = open(main);
        assertEquals("01055556666", text(again, R.id.edt_phone));
        // Kept to show below that the refused send issued no new code.
        String issued = AppTestRunner.BACKEND.lastCode();
        again.findViewById(R.id.txt_code).performClick();
        assertEquals(main.getString(R.string.pre_register_info_not_change), text(again, R.id.txt_title));
        // Here the send control stays enabled, unlike an accepted send, which disables it.
        assertTrue(again.findViewById(R.id.txt_code).isEnabled());
        // Lets pending work run before the comparison, so a request sent anyway would have had
        // time to change lastCode.
        TestUtil.await("the looper", () -> true);
        assertEquals(issued, AppTestRunner.BACKEND.lastCode());
    }

    private static Dialog open(MainActivity main) {
        // getLatestDialog gives the last dialog shown, here the one showReserveDialog just opened.
        CommentActions.showReserveDialog(main);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
