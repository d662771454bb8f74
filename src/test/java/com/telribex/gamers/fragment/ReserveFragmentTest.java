/*
 * Drives the pre-register tab of MainActivity against the backend that AppTestRunner starts, and
 * checks both what the screen shows and what the backend recorded. The reservation tests log a
 * fresh user in and confirm from the user's configs whether the server asks for an email or a
 * phone. They then open the tab, tap the reserve control of the Sky Legends row and fill the
 * dialog that appears. Success is judged three ways: regCount for game 1004 in the backend
 * snapshot grows by one, the server's user lists 1004 under reserved, and the row's op text reads
 * already_reserved. The banner tests change redirects on BACKEND, one static instance shared by
 * every test, and undo them in finally.
 */
package com.telribex.gamers.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.activity.GameReserveDetailActivity;
import com.telribex.gamers.activity.LoginModelActivity;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reserving an upcoming game from the pre-register tab (by email, or by phone with a code), and its banner links. */
@RunWith(AppTestRunner.class)
public class ReserveFragmentTest {

    /**
     * GAME is the row label the tests look up in the list. GAME_ID is the same game's id in the
     * backend's JSON, used both for its regCount and as the key in the user's reserved object.
     */
    private static final String GAME = "Sky Legends", GAME_ID = "1004";

    /**
     * Set by each test that builds a MainActivity; opText and openedDetail read it, so those
     * helpers only work after one is built.
     */
    private MainActivity main;

    /**
     * Each test begins logged out, so a session left by an earlier test can't change which dialog
     * or screen a tap brings up.
     */
    @Before
    public void loggedOut() {
        LoginManager.logout();
    }

    @Test
    public void reservingByEmailMarksTheRowAndIsCountedByTheServer() {
        // The second argument is the register type the server is expected to hand this user; the
        // helper fails if it differs, so this test can't silently run the phone path.
        ListView list = logInAndOpenTab("r17_mail", "email");
        // Read before the tap so the later check can demand exactly one more registration, for
        // example 12 before and 13 after.
        int before = regCount();
        Dialog dialog = tapReserve(list);
        ((EditText) dialog.findViewById(R.id.edt_email)).setText("r17_mail@example.com");
        dialog.findViewById(R.id.txt_ok).performClick();

        // The server record is awaited first, then the row, because the row's label is expected to
        // change only once the reservation answer is back; checking it at once could see the old
        // text.
        TestUtil.await("the reservation", () -> reservedBy("r17_mail"));
        TestUtil.await("the row to show it", () -> opText(list).equals(main.getString(R.string.already_reserved)));
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, regCount());
        // The typed email ends up on the server's user record, not only in the reservation.
        assertEquals("r17_mail@example.com", TestUtil.serverUser("r17_mail").get("email").getAsString());
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void reservingByPhoneTakesTheCodeTheServerSent() {
        // Under the ko-rKR qualifier this user is expected to be asked for a phone, unlike the
        // email test that runs without it.
        ListView list = logInAndOpenTab("r17_phone", "phone");
        int before = regCount();
        Dialog dialog = tapReserve(list);
        // sendCode returns only after the backend has issued a code that differs from the previous
        // one, so lastCode() on the next line is this request's code and not an earlier test's.
        sendCode(dialog, "01012345678");
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(AppTestRunner.BACKEND.lastCode());
        dialog.findViewById(R.id.txt_ok).performClick();

        TestUtil.await("the reservation", () -> reservedBy("r17_phone"));
        TestUtil.await("the row to show it", () -> opText(list).equals(main.getString(R.string.already_reserved)));
        assertEquals(before + 1, regCount());
        assertEquals("01012345678", TestUtil.serverUser("r17_phone").get("phone").getAsString());
        // The verified phone is also copied into the local session's user.
        assertEquals("01012345678", UserSession.getUser().getPhone());
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    public void aWrongCodeIsRefusedAndAnEmptyOneNeverSent() {
        ListView list = logInAndOpenTab("r17_badcode", "phone");
        int before = regCount();
        Dialog dialog = tapReserve(list);
        sendCode(dialog, "01098765432");
        // First tap, with the code field still empty.
        dialog.findViewById(R.id.txt_ok).performClick();
        // the dialog checks the field itself: it stays open and says so
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.please_enter_a_valid_code),
                ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());

        // Picks a code sure to differ from the issued one: if the backend issued 000000 the test
        // types 000001, otherwise it types 000000.
        String issued = AppTestRunner.BACKEND.lastCode();
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(issued.equals("000000") ? "000001" : "000000");
        dialog.findViewById(R.id.txt_ok).performClick();
        // This time the refusal comes back as a toast instead of the dialog's title.
        TestUtil.await("the refusal", () -> main.getString(R.string.please_enter_a_valid_code).equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code nothing may change: no reserved entry, no new registration, the
        // row's label unchanged and no phone in the session.
        assertFalse(reservedBy("r17_badcode"));
        assertEquals(before, regCount());
        assertFalse(opText(list).equals(main.getString(R.string.already_reserved)));
        assertTrue(UserSession.getUser().getPhone() == null);
    }

    @Test
    public void loggedOutTheReserveButtonAsksForALogin() {
        // Built with no login, which the @Before logout ensures.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = TestUtil.openReserveTab(main);
        TestUtil.rowOf(list, GAME).findViewById(R.id.txt_op).performClick();
        // The tap is expected to start the login screen instead of showing the reserve dialog.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginModelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOfferBannerOpensTheGameItsLinkRedirectsTo() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = TestUtil.openReserveTab(main);
        // banner 1 links to page/offer/dungeon-tales, which the server redirects to that game's pre-register page
        TestUtil.clickBanner(list, 1);
        // The detail screen gets the game's SEO id and language from the redirect target, here
        // dungeon-tales and en.
        Intent next = openedDetail();
        assertEquals("dungeon-tales", next.getStringExtra("gameSeoId"));
        assertEquals("en", next.getStringExtra("gameLan"));
    }

    @Test
    public void anOfferLinkWhoseQueryHasASlashOpensItsGameAndOneThatRedirectsInACircleFails() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = TestUtil.openReserveTab(main);
        // The new target carries the query from=home/top, which holds a slash; the game id is
        // still expected to come out as dungeon-tales.
        AppTestRunner.BACKEND.redirect("offer/dungeon-tales", "pre-register/en/android/dungeon-tales?from=home/top");
        // loop is reached only after the next change, which makes offer/dungeon-tales lead to loop
        // and back again; the app is expected to give up with reserve_fail.
        AppTestRunner.BACKEND.redirect("loop", "offer/dungeon-tales");
        try {
            TestUtil.clickBanner(list, 1);
            assertEquals("dungeon-tales", openedDetail().getStringExtra("gameSeoId"));
            AppTestRunner.BACKEND.redirect("offer/dungeon-tales", "loop");
            TestUtil.clickBanner(list, 1);
            TestUtil.await("the refusal", () -> main.getString(R.string.reserve_fail).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Null is passed for both redirects so that later tests, which share this backend, see
            // its own links again.
            AppTestRunner.BACKEND.redirect("offer/dungeon-tales", null);
            AppTestRunner.BACKEND.redirect("loop", null);
        }
    }

    /** The game detail screen that the main screen started once the banner's link was followed. */
    private Intent openedDetail() {
        // A one-slot array lets the lambda store the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = {null};
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one rather than asking a second time.
        TestUtil.await("the redirect to be followed", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(GameReserveDetailActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs a new user in, checks which contact the server asks of them, and opens the pre-register tab. */
    private ListView logInAndOpenTab(String name, String registerType) {
        // Each test uses its own user name with the password secret12, so the server makes a new
        // account for each one.
        TestUtil.registerAndLogIn(name, "secret12");
        // Configs arrive after the login; calling getRegisterType while getConfigs() is still null
        // would throw.
        TestUtil.await("the user's settings", () -> UserSession.getUser().getConfigs() != null);
        assertEquals(registerType, UserSession.getUser().getConfigs().getRegisterType());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return TestUtil.openReserveTab(main);
    }

    private Dialog tapReserve(ListView list) {
        // txt_op is the row's reserve control; opText reads its label.
        TestUtil.rowOf(list, GAME).findViewById(R.id.txt_op).performClick();
        // If the tap opened no dialog, this is null or an older, closed dialog, and the check
        // below fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void sendCode(Dialog dialog, String phone) {
        // Kept so the wait can tell a newly issued code apart; it can be null if no code has been
        // issued yet.
        String old = AppTestRunner.BACKEND.lastCode();
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(phone);
        TextView send = (TextView) dialog.findViewById(R.id.txt_code);
        send.performClick();
        // The send control is expected to disable itself as soon as it is tapped, before any
        // answer arrives.
        assertFalse(send.isEnabled());
        TestUtil.await("the code", () -> AppTestRunner.BACKEND.lastCode() != null && !AppTestRunner.BACKEND.lastCode().equals(old));
    }

    private String opText(ListView list) {
        return ((TextView) TestUtil.rowOf(list, GAME).findViewById(R.id.txt_op)).getText().toString();
    }

    private static int regCount() {
        // Scans the snapshot's games array for GAME_ID; if the game is missing, the test fails
        // rather than getting a count.
        for (JsonElement g : AppTestRunner.BACKEND.snapshot().getAsJsonArray("games")) {
            if (GAME_ID.equals(g.getAsJsonObject().get("gameId").getAsString())) {
                return g.getAsJsonObject().get("regCount").getAsInt();
            }
        }
        throw new AssertionError("no game " + GAME_ID);
    }

    private static boolean reservedBy(String name) {
        // True once the server's user has GAME_ID as a key in reserved; the value stored under it
        // is not checked.
        return TestUtil.serverUser(name).getAsJsonObject("reserved").has(GAME_ID);
    }
}
