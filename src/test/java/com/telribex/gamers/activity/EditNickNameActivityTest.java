/*
 * Tests of the nickname editor, reached from the profile screen, whose results are checked against
 * the user record the backend keeps. The first test shows the field filled with the account's
 * current name, the save button disabled until the change is valid, the result code 30 handed back
 * to the profile, and the new name both on screen and on the server. The second test shows that a
 * name another account holds, typed in other letter case, is refused with a toast while the screen
 * stays open.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class EditNickNameActivityTest {

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() {
        // A new account's nickname is its user name, as the field's first value and the stored
        // nickName further down show.
        TestUtil.logInAsNewUser("nick_user", "secret12");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestUtil.tap(info.findViewById(R.id.rlayout_nick_name));
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class, asked.intent).setup().get();
        EditText name = (EditText) edit.findViewById(R.id.edt_nick_name);
        TextView save = (TextView) edit.findViewById(R.id.txt_save);
        assertEquals("nick_user", name.getText().toString());
        // Save stays disabled while the name is unchanged.
        assertFalse(save.isEnabled());

        // This text is exactly 21 characters, one more than the 20 allowed.
        name.setText("a nickname of 21 char");
        assertFalse("over 20 characters is refused", save.isEnabled());
        name.setText("Nick Fresh");
        assertTrue(save.isEnabled());
        TestUtil.tap(save);
        TestUtil.await("the nickname screen to close", edit::isFinishing);

        // Robolectric does not pass a result back to the caller by itself, so code 30 is handed to
        // the profile screen by hand.
        assertEquals(30, shadowOf(edit).getResultCode());
        shadowOf(info).receiveResult(asked.intent, 30, null);
        assertEquals("Nick Fresh", ((TextView) info.findViewById(R.id.txt_nick_name)).getText().toString());
        assertEquals("Nick Fresh", TestUtil.serverUser("nick_user").get("nickName").getAsString());
    }

    @Test
    public void aNicknameAnotherGamerHasIsRefusedAndTheScreenStays() {
        TestUtil.logInAsNewUser("nick_owner", "secret12");
        // The second login replaces the first, so the test edits nick_second's name.
        TestUtil.logInAsNewUser("nick_second", "secret12");
        EditNickNameActivity edit = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.edt_nick_name)).setText("NICK_OWNER");
        TestUtil.tap(edit.findViewById(R.id.txt_save));

        String taken = edit.getString(R.string.nickname_is_taken);
        TestUtil.await("the refusal", () -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // After the refusal the server still holds the old nickname.
        assertEquals("nick_second", TestUtil.serverUser("nick_second").get("nickName").getAsString());
    }
}
