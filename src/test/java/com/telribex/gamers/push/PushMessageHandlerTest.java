/*
 * Feeds push messages into PushAgent and follows what the app does with them: the unread dot on
 * MainActivity, the posted notification and its text, and the screens started by a notification
 * click or a custom message. message() builds each push with a display type and the tabType and
 * messageType extras that choose the tab. Screens are closed after every test, so no main screen
 * from one test is still open in the next.
 */
package com.telribex.gamers.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.activity.MessageActivity;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.UserSession;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class PushMessageHandlerTest {

    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    /**
     * msg_id is built from the two types, so two calls with the same types give the same id.
     */
    private static UMessage message(String displayType, String tabType, String messageType) {
        UMessage msg = new UMessage();
        msg.msg_id = "m" + tabType + messageType;
        msg.display_type = displayType;
        msg.after_open = UMessage.NOTIFICATION_GO_CUSTOM;
        msg.builder_id = 1;
        msg.extra.put("tabType", tabType);
        msg.extra.put("messageType", messageType);
        // The reply notification's text is formatted with this name, as the reply_my_comment check
        // shows.
        msg.extra.put("fromUserName", "push_friend");
        return msg;
    }

    private static Intent awaitStarted(Application app) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so the lambda keeps the first intent it
        // gets.
        TestUtil.await("an activity to start", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aPushedReplyShowsTheDotAndANotificationWhoseClickOpensTheCommentsTab() {
        Application app = RuntimeEnvironment.getApplication();
        TestUtil.logInAsNewUser("push_user", "secret12");
        MainActivity main = TestUtil.open(MainActivity.class, null);
        View dot = main.findViewById(R.id.view_message_notification);
        // Main (and any main screen still open) fetch the counts on the login; all answers must be in.
        long settled = System.currentTimeMillis() + 1000;
        // Besides the counts being set, at least one second must pass; the first answer alone
        // could set the counts while others are still due.
        TestUtil.await("the unread counts", () -> UserSession.getUnReadMsg() != null && System.currentTimeMillis() > settled);
        assertEquals(View.GONE, dot.getVisibility());

        UMessage msg = message(UMessage.DISPLAY_TYPE_NOTIFICATION, "3", "2");
        // A notification-type push with tabType 3 and messageType 2 is expected to raise the
        // comment unread count to 1 and show the dot.
        PushAgent.getInstance(app).deliver(msg);
        TestUtil.await("the dot", () -> dot.getVisibility() == View.VISIBLE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is checked; it is expected to be the one just
        // delivered.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.reply_my_comment, "push_friend"), shadowOf(notification).getContentText().toString());
        assertEquals(1, UserSession.getUnReadMsg().getComUnreadCount());

        // The click is expected to clear the notification and start MainActivity, which then
        // starts MessageActivity with the comments tab selected.
        PushAgent.getInstance(app).click(msg);
        Intent toMain = awaitStarted(app);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        MainActivity opened = TestUtil.open(MainActivity.class, toMain);
        Intent toMessages = shadowOf(opened).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), toMessages.getComponent().getClassName());
        MessageActivity messages = TestUtil.open(MessageActivity.class, toMessages);
        assertTrue(messages.findViewById(R.id.txt_msg_comment).isSelected());
    }

    @Test
    public void aCustomMessageOpensTheTabItsTabTypeNames() {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).deliver(message(UMessage.DISPLAY_TYPE_CUSTOM, "1", "3"));
        Intent toMain = awaitStarted(app);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // tabType 1 is expected to become tab index 2; -1 is the default the check sees if the
        // extra is missing.
        assertEquals("system messages tab", 2, toMain.getIntExtra("tabIndex", -1));
    }
}
