/*
 * Tests the reply screen for a game comment, reached as a user would reach it. The test opens the
 * game detail on its comments tab, taps the top comment and builds the screen from the resulting
 * intent after a Parcel round trip. One test posts a reply and an answer to that reply, likes both
 * the comment and the reply, and checks the counts; the other checks that a blank reply is stopped
 * before any request. Both tests read the screen's fields directly.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ResponseActivityTest {

    @Test
    public void aReplyIsListedAndCountedAndCommentAndReplyLikesMoveTheirCounts() {
        TestUtil.registerAndLogIn("ra_replier", "secret12");
        ActivityController<ResponseActivity> controller = openTopCommentOf("1001");
        ResponseActivity screen = controller.get();
        // The starting counts are read first because this test does not fix the seeded comment's
        // values. Later asserts compare against them.
        int replies = count(screen.msgCountText), likes = count(screen.mTxtLikeCount);

        TestUtil.tap(screen.mTxtWriteReply);
        // Tapping write reply must reveal the input row. It is hidden again after a send.
        assertEquals(View.VISIBLE, screen.mRlayoutReplyInput.getVisibility());
        screen.mEdtComment.setText("Agreed, the boss is hard");
        // Send is enabled only with non-blank text; the other test checks the blank case.
        assertTrue(screen.mTxtSend.isEnabled());
        TestUtil.tap(screen.mTxtSend);
        TestUtil.await("the reply in the list", () -> replyRow(screen, "Agreed, the boss is hard") != null);
        assertEquals(replies + 1, count(screen.msgCountText));
        assertEquals(View.GONE, screen.mRlayoutReplyInput.getVisibility());
        // A short last page ends the list without the tap-to-retry footer.
        View footer = screen.replyAdapter.getView(screen.replyAdapter.getCount() - 1, null, screen.mLvReply);
        assertFalse(footer.hasOnClickListeners());

        screen.mTxtLikeCount.performClick();
        // Liking the comment itself is counted on the screen's header label.
        TestUtil.await("the comment's like", () -> count(screen.mTxtLikeCount) == likes + 1);
        replyRow(screen, "Agreed, the boss is hard").findViewById(R.id.rlayout_like).performClick();
        // The new reply starts with no likes, so one tap should show exactly 1.
        TestUtil.await("the reply's like", () -> count((TextView) replyRow(screen, "Agreed, the boss is hard")
                .findViewById(R.id.txt_like_count)) == 1);

        // Answering a reply lists the answer with whom it answers; the comment's reply count stays.
        replyRow(screen, "Agreed, the boss is hard").findViewById(R.id.rlayout_msg).performClick();
        // Tapping a reply row switches the input to answering that reply, and the hint names the
        // reply's author.
        assertEquals("Reply ra_replier", screen.mEdtComment.getHint().toString());
        screen.mEdtComment.setText("and the second boss too");
        TestUtil.tap(screen.mTxtSend);
        TestUtil.await("the answer in the list", () -> replyRow(screen, "Reply ra_replier: and the second boss too") != null);
        // The count is still replies + 1, because an answer to a reply does not raise the
        // comment's own reply count.
        assertEquals(replies + 1, count(screen.msgCountText));
        // Closing the screen takes its reply rows off the bus.
        TestUtil.assertRowsLeaveTheBus(() -> controller.pause().stop().destroy(), screen.mLvReply);
    }

    @Test
    public void anEmptyReplyIsStoppedBeforeTheServer() {
        TestUtil.registerAndLogIn("ra_empty", "secret12");
        ActivityController<ResponseActivity> controller = openTopCommentOf("1002");
        ResponseActivity screen = controller.get();
        int replies = count(screen.msgCountText), toasts = ShadowToast.shownToastCount();
        TestUtil.tap(screen.mTxtWriteReply);
        // Whitespace-only text counts as empty.
        screen.mEdtComment.setText("  ");
        assertFalse(screen.mTxtSend.isEnabled());
        // The keyboard's send action reaches the same check as the Send button.
        screen.mEdtComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A request would come back refused (10000) and toast that; nothing comes.
        long end = System.currentTimeMillis() + 500;
        // Nothing observable happens when no request is sent, so the test waits a fixed half
        // second. It then checks that no toast appeared and the count did not change.
        TestUtil.await("a while", () -> System.currentTimeMillis() > end);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(replies, count(screen.msgCountText));
        controller.pause().stop().destroy();
    }

    /**
     * Opens the game's detail on its comments tab (as the feed's comment button does), taps the top comment and
     * builds the reply screen it opens; waits for the comment's replies.
     */
    private static ActivityController<ResponseActivity> openTopCommentOf(String gameId) {
        // Only the game id varies between tests; the other extras are fixed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("gameId", gameId).putExtra("fromPosition", 1).putExtra("tabIndex", 1);
        ActivityController<GameDetailActivity> detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        TestUtil.await("the comments tab", () -> EditCommentActivityTest.topCommentRow(detail.get()) != null);
        EditCommentActivityTest.topCommentRow(detail.get()).findViewById(R.id.comments_item).performClick();
        Intent opened = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ResponseActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen is torn down once the reply intent is captured, so only the reply
        // screen stays alive.
        detail.pause().stop().destroy();
        // Through a Parcel, as on a phone: the screen gets its own copy of the comment, not the list's object.
        Parcel parcel = Parcel.obtain();
        opened.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start before the intent just written can be read back.
        parcel.setDataPosition(0);
        opened = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        ActivityController<ResponseActivity> controller = Robolectric.buildActivity(ResponseActivity.class, opened).setup();
        ResponseActivity screen = controller.get();
        // Waits for the first page of replies: the comment's reply count capped at 20. For
        // example, a comment with 35 replies shows 20 rows and one with 3 shows 3.
        TestUtil.await("the replies", () -> screen.replyAdapter.getItems().size() == Math.min(screen.comment.getrCount(), 20));
        return controller;
    }

    /**
     * Searches only the list's current child views, so it finds rows that have been laid out. It
     * returns null until a matching row appears, which the await calls rely on.
     */
    private static View replyRow(ResponseActivity screen, String text) {
        for (int i = 0; i < screen.mLvReply.getChildCount(); i++) {
            TextView content = (TextView) screen.mLvReply.getChildAt(i).findViewById(R.id.txt_rreply_content);
            if (content != null && text.equals(content.getText().toString())) {
                return screen.mLvReply.getChildAt(i);
            }
        }
        return null;
    }

    private static int count(TextView view) {
        // Throws NumberFormatException if the label does not hold a plain integer.
        return Integer.parseInt(view.getText().toString());
    }
}
