/*
 * Tests of the feedback screen, checked against the feedback entries the backend holds. The first
 * test opens the screen from the personal center and checks two things: content made of spaces is
 * stopped with a toast, and written content is sent exactly once. The second test checks the leave
 * dialog: cancelling keeps the screen open, and confirming closes it without sending anything.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Counts the backend's feedback entries whose content matches exactly, so 1 means the text was
     * sent once and 0 means it was never sent.
     */
    static int feedbackOnServer(String content) {
        int n = 0;
        for (JsonElement f : AppTestRunner.BACKEND.snapshot().getAsJsonArray("feedback")) {
            if (content.equals(f.getAsJsonObject().get("faqContent").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void emptyFeedbackIsStoppedAndWrittenFeedbackReachesTheServer() {
        TestUtil.logInAsNewUser("fb_user", "secret12");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TestUtil.tap(center.findViewById(R.id.rlayout_feedback));
        // startedActivity checks that the tap started FeedbackActivity and builds it from that
        // intent.
        FeedbackActivity feedback = TestUtil.startedActivity(center, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.edt_email)).setText("fb@example.com");

        ((EditText) feedback.findViewById(R.id.edt_content)).setText("   ");
        // Content made of spaces is refused in the app before any request, so the toast can be
        // checked right after the tap.
        TestUtil.tap(feedback.findViewById(R.id.txt_submit));
        assertEquals(feedback.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edt_content)).setText("The rank list loads twice");
        TestUtil.tap(feedback.findViewById(R.id.txt_submit));
        // The screen finishes only once the feedback is sent, so the count checked below is
        // already final.
        TestUtil.await("the feedback to be sent", feedback::isFinishing);
        assertEquals(1, feedbackOnServer("The rank list loads twice"));
    }

    @Test
    public void leavingWithTextAsksFirstAndOnlyConfirmCloses() {
        TestUtil.logInAsNewUser("fb_leave", "secret12");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("half written");

        // With text in the field, back opens a dialog instead of closing the screen.
        TestUtil.tap(feedback.findViewById(R.id.rlayout_back));
        // The negative button cancels and keeps the screen open with its text.
        TestUtil.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(feedback.isFinishing());

        TestUtil.tap(feedback.findViewById(R.id.rlayout_back));
        TestUtil.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(feedback.isFinishing());
        // Confirming leaves without sending, so the server holds nothing with that text.
        assertEquals(0, feedbackOnServer("half written"));
    }
}
