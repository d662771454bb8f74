/*
 * Tests sharing from the feed, a video list, a news detail and a game detail. Each share must
 * raise the item's sCount in the backend snapshot by one and, where shown, the count in the list
 * it came from. Twitter sharing is tested with no active session, where a preset identity signs in
 * before the composer opens. An unreachable server must produce a timeout toast and leave the
 * count unchanged. Each test compares serverCount against the value it read before sharing, and
 * screens are closed after each test.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.fragment.GameVideoFragment;
import com.telribex.gamers.testing.AppTestRunner;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ShareActivityTest {

    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    @Test
    public void sharingAGameToFacebookFromTheFeedRaisesItsShareCount() {
        MainActivity main = TestUtil.open(MainActivity.class, null);
        View row = GameDetailActivityTest.feedRow(main, "Puzzle Garden");
        // Reads the shown count before sharing; the row is expected to show this value plus one
        // afterward.
        int shown = Integer.parseInt(((TextView) row.findViewById(R.id.txt_share_count)).getText().toString());
        int onServer = serverCount("games", "gameId", "1002");

        row.findViewById(R.id.llayout_share).performClick();
        ShareActivity share = TestUtil.startedActivity(main, ShareActivity.class);
        // The position the share screen received must match this row's place in the feed.
        assertEquals(1, share.position);
        share.findViewById(R.id.txt_share_facebook).performClick();

        // The server updates asynchronously, so the test waits on the snapshot rather than
        // asserting at once.
        TestUtil.await("the server's share count", () -> serverCount("games", "gameId", "1002") == onServer + 1);
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
        TestUtil.await("the feed's share count", () -> String.valueOf(shown + 1).equals(
                ((TextView) row.findViewById(R.id.txt_share_count)).getText().toString()));
    }

    @Test
    public void sharingAVideoToFacebookRaisesItsShareCount() {
        GameDetailActivity detail = GameDetailActivityTest.openFromFeed("Star Raiders");
        RecyclerView videos = GameNewsDetailActivityTest.tabList(detail, 2, GameVideoFragment.class, 0);
        // Uses the first video's row; tapping its share count label opens the video share screen.
        TextView count = (TextView) videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_share_count);
        int shown = Integer.parseInt(count.getText().toString());
        int onServer = serverCount("videos", "videoId", "1");

        count.performClick();
        ShareVideoActivity share = TestUtil.startedActivity(detail, ShareVideoActivity.class);
        share.findViewById(R.id.txt_share_facebook).performClick();

        TestUtil.await("the server's share count", () -> serverCount("videos", "videoId", "1") == onServer + 1);
        // This is the same view object read before sharing, so its text must update in place to
        // shown + 1.
        TestUtil.await("the list's share count", () -> String.valueOf(shown + 1).equals(count.getText().toString()));
    }

    @Test
    public void sharingANewsItemToFacebookRaisesItsShareCount() {
        GameNewsDetailActivity news = GameNewsDetailActivityTest.openNews(GameDetailActivityTest.openFromFeed("Star Raiders"), 1);
        int onServer = serverCount("news", "newsId", "2");

        news.findViewById(R.id.rlayout_share).performClick();
        ShareNewsActivity share = TestUtil.startedActivity(news, ShareNewsActivity.class);
        share.findViewById(R.id.txt_share_facebook).performClick();

        TestUtil.await("the server's share count", () -> serverCount("news", "newsId", "2") == onServer + 1);
    }

    @Test
    public void sharingToTwitterWithNoSessionSignsInFirstThenTweets() {
        // Clearing the active session forces the sign-in path before tweeting.
        TwitterCore.getInstance().getSessionManager().setActiveSession(null);
        TwitterSession session = new TwitterSession(new TwitterAuthToken("tok", "sec"), 7L, "share_tweeter");
        // Presets the identity the auth client will return, so that sign-in completes without user
        // input. It is reset in finally so that later tests do not inherit it.
        TwitterAuthClient.setIdentity(session, new User(null));
        try {
            GameDetailActivity detail = GameDetailActivityTest.openFromFeed("Kart Rush");
            int onServer = serverCount("games", "gameId", "1003");
            detail.findViewById(R.id.rlayout_share).performClick();
            ShareActivity share = TestUtil.startedActivity(detail, ShareActivity.class);
            // Opened from the detail screen, the share screen receives a different position than
            // when opened from the feed.
            assertEquals(13, share.position);
            share.findViewById(R.id.txt_share_twitter).performClick();

            Intent[] composer = {null};
            TestUtil.await("the tweet composer", () -> (composer[0] = shadowOf(share).getNextStartedActivity()) != null);
            assertEquals(ComposerActivity.class.getName(), composer[0].getComponent().getClassName());
            // The tweet text must begin with the game name followed by a newline.
            assertTrue(composer[0].getStringExtra("EXTRA_TEXT").startsWith("Kart Rush\n"));
            // The preset session must be active once the composer has started, which shows that
            // sign-in ran before the tweet.
            assertEquals(session, TwitterCore.getInstance().getSessionManager().getActiveSession());
            // Building the composer activity completes the tweet flow, after which the server
            // count is expected to rise.
            Robolectric.buildActivity(ComposerActivity.class, composer[0]).setup();

            TestUtil.await("the server's share count", () -> serverCount("games", "gameId", "1003") == onServer + 1);
        } finally {
            TwitterAuthClient.setIdentity(null, null);
        }
    }

    @Test
    public void anUnreachableNetworkShowsTheTimeoutAndSharesNothing() {
        GameDetailActivity detail = GameDetailActivityTest.openFromFeed("Star Raiders");
        detail.findViewById(R.id.rlayout_share).performClick();
        ShareActivity share = TestUtil.startedActivity(detail, ShareActivity.class);
        // The count is read before the address is switched; serverCount queries the backend
        // directly, not through the app's setting.
        int onServer = serverCount("games", "gameId", "1001");
        String server = AppConfig.SERVER;
        // Points the app at loopback port 1, where the test expects the request to fail. The
        // original address is restored in finally, even if the wait times out.
        AppConfig.SERVER = "http://127.0.0.1:1/";
        try {
            share.findViewById(R.id.txt_share_facebook).performClick();
            TestUtil.await("the timeout", () -> "Network timeout".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConfig.SERVER = server;
        }
        // Checked after the address is restored, to confirm that the failed share reached nothing.
        assertEquals(onServer, serverCount("games", "gameId", "1001"));
    }

    /** The sCount the server now holds for the item of that id in that list of its snapshot. */
    static int serverCount(String list, String idKey, String id) {
        // Scans the snapshot array named by list for the object whose idKey field equals id,
        // compared as strings. For example, ("games", "gameId", "1002") returns that game's
        // sCount. Throws AssertionError if no object matches.
        for (JsonElement e : AppTestRunner.BACKEND.snapshot().getAsJsonArray(list)) {
            if (id.equals(e.getAsJsonObject().get(idKey).getAsString())) {
                return e.getAsJsonObject().get("sCount").getAsInt();
            }
        }
        throw new AssertionError("the server holds no " + list + " " + id);
    }
}
