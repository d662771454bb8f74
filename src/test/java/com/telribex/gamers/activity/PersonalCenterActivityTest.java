/*
 * Checks the personal center against server state. It covers the counts of followed, downloaded
 * and reserved games, the lists each tab opens, clearing the image cache, the contact dialog,
 * logout and the saved notification switch. Each test creates a user, writes any server data
 * through the API client, and opens the center either from the main screen or directly. List
 * contents are read from the adapters once their first page has arrived.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.adapter.BaseListAdapter;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class PersonalCenterActivityTest {

    /** The game names a list shows, once its first page has arrived. */
    @SuppressWarnings("unchecked")
    static List<String> listedGames(ListView list) {
        // Waits for an adapter with at least one item, so an empty list never passes. The cast
        // requires the list's adapter to be a BaseListAdapter of Game.
        TestUtil.await("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<>();
        for (Game g : ((BaseListAdapter<Game>) list.getAdapter()).getItems()) {
            names.add(g.getGameName());
        }
        return names;
    }

    /**
     * Tapping the main screen's login area while logged in starts the personal center;
     * LoginModelActivityTest taps the same area while logged out and gets the login screen.
     */
    static PersonalCenterActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.tap(main.findViewById(R.id.rlayout_login));
        return TestUtil.startedActivity(main, PersonalCenterActivity.class);
    }

    @Test
    public void countsMatchTheServerAndEachTabOpensItsGames() throws Exception {
        TestUtil.logInAsNewUser("pc_counts", "secret12");
        ApiClient api = ApiClient.getInstance();
        // Two follows, one download and one reservation, each checked for errNo 0, give expected
        // counts of 2, 1 and 1.
        assertEquals(0, api.collectThisGame("1001", "com.example.starraiders").execute().body().getErrNo());
        assertEquals(0, api.collectThisGame("1002", "com.example.puzzlegarden").execute().body().getErrNo());
        assertEquals(0, api.gamerDownloaded("1003", "com.example.kartrush").execute().body().getErrNo());
        assertEquals(0, api.submitEmailReserveGame("1004", "pc@example.com", "").execute().body().getErrNo());
        // The server's own record is read after the writes and used for the expected counts.
        JsonObject held = TestUtil.serverUser("pc_counts");

        PersonalCenterActivity center = openFromMain();
        TextView favorites = (TextView) center.findViewById(R.id.txt_favorite_count);
        // The counts fill in later, so the favorites text is awaited before all three counts are
        // compared.
        TestUtil.await("the counts", () -> favorites.getText().length() > 0);
        assertEquals(String.valueOf(held.getAsJsonArray("follows").size()), favorites.getText().toString());
        assertEquals(String.valueOf(held.getAsJsonArray("downloads").size()),
                ((TextView) center.findViewById(R.id.txt_played_count)).getText().toString());
        // On the server, reserved is a JSON object, so its size is its number of keys, whereas
        // follows and downloads are arrays.
        assertEquals(String.valueOf(held.getAsJsonObject("reserved").size()),
                ((TextView) center.findViewById(R.id.txt_reserved_count)).getText().toString());

        TestUtil.tap(center.findViewById(R.id.llayout_favorite));
        FavoriteGameActivity favorite = TestUtil.startedActivity(center, FavoriteGameActivity.class);
        ListView favoriteList = favorite.mListview;
        // Game 1002 is expected before 1001, the reverse of the order in which they were followed.
        assertEquals(Arrays.asList("Puzzle Garden", "Star Raiders"), listedGames(favoriteList));
        TestUtil.tap(TestUtil.rowOf(favoriteList, "Puzzle Garden"));
        Intent detail = shadowOf(favorite).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a row opens the game detail with that row's game id.
        assertEquals("1002", detail.getStringExtra("gameId"));

        TestUtil.tap(center.findViewById(R.id.llayout_played));
        PlayedGameActivity played = TestUtil.startedActivity(center, PlayedGameActivity.class);
        assertEquals(Arrays.asList("Kart Rush"), listedGames(played.mListview));

        TestUtil.tap(center.findViewById(R.id.llayout_reserved));
        // For the reserved tab, only the start of its activity is checked.
        assertEquals(ReservedGameActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheAfterConfirmEmptiesTheSizeText() throws Exception {
        TestUtil.logInAsNewUser("pc_cache", "secret12");
        File cacheDir = ImageLoader.getInstance().getDiskCache().getDirectory();
        // A 20 KB file in the image loader's disk cache makes the center show a size in KB when it
        // opens.
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "cached_image"))) {
            out.write(new byte[20 * 1024]);
        }
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView size = (TextView) center.findViewById(R.id.txt_memory_size);
        String before = size.getText().toString();
        assertTrue(before, before.endsWith("KB"));

        TestUtil.tap(center.findViewById(R.id.rlayout_clear_cache));
        // Clearing happens only after the confirm dialog's positive button is tapped.
        TestUtil.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestUtil.await("the size text to change", () -> !before.equals(size.getText().toString()));
        // After clearing, the size text reads 0B.
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void contactDialogCopiesTheAddressAndLogOutEndsTheSession() {
        TestUtil.logInAsNewUser("pc_contact", "secret12");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TestUtil.tap(center.findViewById(R.id.rlayout_contact_us));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestUtil.tap(dialog.findViewById(R.id.txt_copy));
        ClipboardManager clipboard = (ClipboardManager) center.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy control puts the support address on the clipboard and also closes the dialog.
        assertEquals(AppConfig.SUPPORT_EMAIL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());

        TestUtil.tap(center.findViewById(R.id.btn_logout));
        // Logout ends the session and finishes the center.
        assertFalse(UserSession.isLoggedIn());
        assertTrue(center.isFinishing());
    }

    @Test
    public void theNotificationSwitchIsKeptForTheNextStart() {
        TestUtil.logInAsNewUser("pc_switch", "secret12");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        boolean on = center.findViewById(R.id.img_receive_msg).isSelected();
        TestUtil.tap(center.findViewById(R.id.rlayout_receive_msg));
        PersonalCenterActivity again = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // A new instance shows the flipped state, so the tap is saved and not only shown.
        assertNotEquals(on, again.findViewById(R.id.img_receive_msg).isSelected());
    }
}
