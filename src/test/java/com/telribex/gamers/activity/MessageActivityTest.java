/*
 * Seeds messages for one user by having a second user like and answer that user's comment and
 * reply through the real API. It then checks the message screen against the backend's message
 * records. Tests switch logins between the two accounts and rely on the static fields left by the
 * last seeding. They read the pager's three pages (replies, comments, system) row by row. Loading,
 * marking read, deleting and push-triggered reloads all finish asynchronously, so tests wait on
 * both views and server state.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telribex.gamers.GamesApplication;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.adapter.MessagePagerAdapter;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.model.UserEntity;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.ApiClient;
import com.telribex.gamers.util.UserSession;
import com.telribex.gamers.widget.swiplistview.SwipeMenuLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Call;

@RunWith(AppTestRunner.class)
public class MessageActivityTest {

    /**
     * Closing all screens after each test stops activities opened by one test from outliving it.
     */
    @After
    public void closeScreens() {
        TestUtil.closeScreens();
    }

    /**
     * Every seeded comment and reply is on this game, and it is the game id the opened
     * ResponseActivity must receive.
     */
    private static final String GAME = "1001";

    /** From the last seedMessages: b's login (as b's own phone holds it) and a's comment. */
    private static UserEntity other;
    /**
     * Set by seedMessages to a's first comment. The push test clones it to post another answer
     * from b, and each seeding overwrites it.
     */
    private static Comment seededComment;

    /**
     * User b comments on GAME; user a comments on it and replies to b's comment; b then likes and answers a's
     * comment and a's reply, which makes the server write a's messages (replies tab: like and answer of the reply;
     * comments tab: like and answer of the comment). Ends logged in as a, with the login saved as after a real login.
     */
    private static void seedMessages(String a, String b) throws IOException {
        // The one client serves every step. Which user a call acts for follows the login in effect
        // when it runs, which is why the logins below are interleaved.
        ApiClient api = ApiClient.getInstance();
        TestUtil.logInAsNewUser(b, "secret12");
        ok(api.submitComment(comment("a comment of " + b)));
        // own picks b's comment from the first 100 on GAME by the session uid, so it must run
        // while b is logged in.
        Comment hers = own(api.getCommentList(GAME, 0, 100));

        TestUtil.logInAsNewUser(a, "secret12");
        ok(api.submitComment(comment("a comment of " + a)));
        Comment mine = own(api.getCommentList(GAME, 0, 100));
        // Cloning b's comment keeps its ids, so submitReply files a's text as a reply to b's
        // comment.
        Comment reply = hers.clone();
        reply.setComments("a reply of " + a);
        ok(api.submitReply(reply));
        Comment myReply = own(api.getReplyList(hers.getCommentId(), 0, 100));

        // As b, the four calls write, in order: a like of a's comment, an answer to it, a like of
        // a's reply, and an answer to the reply. This order fixes the indexes the tests use; for
        // example, index 1 is the answer to the comment and index 2 the like of the reply.
        logIn(b);
        ok(api.agreeThisComment(mine));
        Comment answer = mine.clone();
        answer.setComments("b answers the comment");
        ok(api.submitReply(answer));
        ok(api.agreeThisReply(myReply));
        Comment answer2 = myReply.clone();
        // Setting the parent reply id makes this answer go to a's reply rather than to a's
        // comment, so the server files it in the replies tab.
        answer2.setpReplyId(myReply.getReplyId());
        answer2.setComments("b answers the reply");
        ok(api.submitReply(answer2));
        // b's stored login is captured before switching back, so the push test can act as b
        // without logging in again.
        other = GamesApplication.getInstance().getDaoSession().getUserEntity();
        seededComment = mine;
        // Ending as a leaves the session whose messages the tests inspect.
        logIn(a);
    }

    /**
     * The comment carries no ids, which is why seedMessages fetches each submitted comment back
     * with own().
     */
    private static Comment comment(String text) {
        Comment c = new Comment();
        c.setGameId(GAME);
        c.setComments(text);
        c.setScore(4);
        return c;
    }

    /** Logs out and logs in to an existing account through the stored-account path. */
    private static void logIn(String name) {
        LoginManager.logout();
        // Expects result 0 from the login helper, then waits for that name's profile, so that
        // later calls run as the right user.
        assertEquals(0, TestUtil.logIn(LoginManager.TYPE_PASSWORD, name, "secret12"));
        TestUtil.awaitProfile(name);
    }

    private static void ok(Call<Ret> call) throws IOException {
        // Runs the call synchronously on the test thread and fails on any errNo other than 0.
        assertEquals(0, call.execute().body().getErrNo());
    }

    private static Comment own(Call<Ret<RetData<Comment>>> call) throws IOException {
        // Returns the first listed comment whose uid is the session user's. Each account comments
        // only once on GAME, so that is the comment just submitted.
        for (Comment c : call.execute().body().getRetData().getList()) {
            if (c.getUid().equals(UserSession.getUser().getUid())) {
                return c;
            }
        }
        throw new AssertionError("own comment not listed");
    }

    /** What the server holds for the logged-in user, newest last. */
    private static List<JsonObject> serverMessages() {
        List<JsonObject> l = new ArrayList<>();
        // Filters a fresh backend snapshot by session uid and keeps the server's order, so the
        // indexes match the write order in seedMessages.
        for (JsonElement e : AppTestRunner.BACKEND.snapshot().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(UserSession.getUser().getUid())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** Opens the message screen from the main screen's message icon, as the user does. */
    private static MessageActivity openFromMain() {
        MainActivity main = TestUtil.open(MainActivity.class, null);
        TestUtil.tap(main.findViewById(R.id.rlayout_message));
        return messagesStartedBy(main);
    }

    private static MessageActivity messagesStartedBy(MainActivity main) {
        // Checks that the intent the main screen started targets MessageActivity, then opens the
        // activity with that same intent so its extras pass on as in the app.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        return TestUtil.open(MessageActivity.class, intent);
    }

    private static ListView list(MessageActivity activity, int page) {
        // Reaches the ListView in the fragment at the given pager page: 0 is replies, 1 is
        // comments and 2 is system. The fragment's view must already exist.
        return (ListView) ((MessagePagerAdapter) activity.mMyViewpager.getAdapter()).getItem(page).getView().findViewById(R.id.smlv_swipactivity_listview);
    }

    /** The titles of the message rows the page shows now. */
    private static List<String> titles(ListView list) {
        List<String> l = new ArrayList<>();
        // Only rows currently laid out are read, and rows without a title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.txt_msg_title);
            if (title != null) {
                l.add(title.getText().toString());
            }
        }
        return l;
    }

    private static List<String> awaitTitles(ListView list, int n) {
        // Pages load asynchronously, so this waits for exactly n titled rows before reading them.
        TestUtil.await(n + " message rows", () -> titles(list).size() == n);
        return titles(list);
    }

    /** Turns to the comments tab and waits for its two seeded messages. */
    private static ListView seededCommentsTab(MessageActivity activity) {
        // The tap selects page 1, whose two seeded rows are the like of a's comment and the answer
        // to it.
        TestUtil.tap(activity.findViewById(R.id.txt_msg_comment));
        ListView list = list(activity, 1);
        awaitTitles(list, 2);
        return list;
    }

    @Test
    public void theDotShowsOnTheMainScreenAndEachTabListsItsMessages() throws IOException {
        seedMessages("msg_dot_a", "msg_dot_b");
        MainActivity main = TestUtil.open(MainActivity.class, null);
        View dot = main.findViewById(R.id.view_message_notification);
        // The unread dot on the main screen's message icon is awaited because it appears only
        // after the app has loaded a's new messages.
        TestUtil.await("the unread dot", () -> dot.getVisibility() == View.VISIBLE);

        TestUtil.tap(main.findViewById(R.id.rlayout_message));
        MessageActivity activity = messagesStartedBy(main);
        String b = "msg_dot_b";
        // Rows are newest first. The server wrote the like of a's reply before b's answer to it,
        // yet the answer's title comes first.
        assertEquals(List.of(activity.getString(R.string.reply_my_msg, b), activity.getString(R.string.like_my_msg, b)),
                awaitTitles(list(activity, 0), 2));

        TestUtil.tap(activity.findViewById(R.id.txt_msg_comment));
        // The tab tap moves the pager to page 1 and marks the comments label as selected.
        assertEquals(1, activity.mMyViewpager.getCurrentItem());
        assertTrue(activity.mTxtMsgComment.isSelected());
        assertEquals(List.of(activity.getString(R.string.reply_my_comment, b), activity.getString(R.string.like_my_commnet, b)),
                awaitTitles(list(activity, 1), 2));

        TestUtil.tap(activity.findViewById(R.id.txt_msg_os));
        View system = ((MessagePagerAdapter) activity.mMyViewpager.getAdapter()).getItem(2).getView();
        // No system messages were seeded, so the system page shows the empty helper with the
        // no-data text.
        TestUtil.await("the empty system tab", () -> system.findViewById(R.id.txt_helper_empty) != null);
        assertEquals(activity.getString(R.string.no_data), ((TextView) system.findViewById(R.id.txt_helper_empty)).getText().toString());
    }

    @Test
    public void openingAMessageMarksItReadAtTheServerAndOpensItsComment() throws IOException {
        seedMessages("msg_open_a", "msg_open_b");
        MessageActivity activity = openFromMain();
        ListView list = seededCommentsTab(activity);
        View row = list.getChildAt(0);
        // Row 0 of the newest-first comments tab is b's answer to a's comment, which is index 1 in
        // the server's write order.
        JsonObject answer = serverMessages().get(1);
        assertEquals("b answers the comment", answer.get("comments").getAsString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_message_notification).getVisibility());

        // After the click, the target intent's extras are checked, and then both the server's read
        // flag and the row's dot are awaited.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));

        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResponseActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(answer.get("commentId").getAsLong(), target.getLongExtra("commentId", 0));
        assertEquals(GAME, target.getStringExtra("gameId"));
        TestUtil.await("the message read at the server", () -> serverMessages().get(1).get("isReaded").getAsBoolean());
        TestUtil.await("the row's dot to go", () -> row.findViewById(R.id.view_message_notification).getVisibility() != View.VISIBLE);
    }

    @Test
    public void closingTheScreenTakesItsMessageRowsOffTheBus() throws IOException {
        seedMessages("msg_close_a", "msg_close_b");
        // Opens the comments tab with its two rows loaded and passes it to the shared check, with
        // closeScreens as the closing action.
        TestUtil.assertRowsLeaveTheBus(TestUtil::closeScreens, seededCommentsTab(openFromMain()));
    }

    @Test
    public void swipingAMessageAndDeletingItRemovesItAtTheServer() throws IOException {
        seedMessages("msg_del_a", "msg_del_b");
        MessageActivity activity = openFromMain();
        ListView list = list(activity, 0);
        awaitTitles(list, 2);
        // Index 2 in write order is b's like of a's reply, which appears as row 1 in the
        // newest-first replies tab.
        long likeId = serverMessages().get(2).get("id").getAsLong();
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
        // The swipe runs along the row's vertical middle, from 5 px inside the right edge to x =
        // 5. Down, move and up are 50 ms apart, and the swipe must open the row's menu.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, y, 0));
        assertTrue(row.isOpen());
        // The list's parent is expected to be disabled while the menu is open, so a vertical drag
        // cannot start a refresh.
        assertFalse("no pull-to-refresh while a menu is open", ((View) list.getParent()).isEnabled());

        // The menu is the row's second child, and its first view is the delete action.
        TextView delete = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        assertEquals(activity.getString(R.string.delete), delete.getText().toString());
        delete.performClick();

        TestUtil.await("the message gone at the server", () -> serverMessages().stream().noneMatch(m -> m.get("id").getAsLong() == likeId));
        // Only b's answer to the reply remains listed.
        assertEquals(List.of(activity.getString(R.string.reply_my_msg, "msg_del_b")), awaitTitles(list, 1));
    }

    @Test
    public void aPushWhileTheScreenIsOpenReloadsItsPages() throws IOException {
        seedMessages("msg_push_a", "msg_push_b");
        MessageActivity activity = openFromMain();
        ListView list = seededCommentsTab(activity);

        // b answers once more, on b's own phone
        UserEntity me = GamesApplication.getInstance().getDaoSession().getUserEntity();
        // Putting b's saved entity in the store makes the next call act as b without logging out.
        // Restoring a's entity afterwards leaves the open screen's session unchanged.
        GamesApplication.getInstance().getDaoSession().setUserEntity(other);
        Comment answer = seededComment.clone();
        answer.setComments("b answers again");
        ok(ApiClient.getInstance().submitReply(answer));
        GamesApplication.getInstance().getDaoSession().setUserEntity(me);
        // The push carries the tab, message-type and sender extras, and it is delivered while the
        // screen is still open.
        UMessage push = new UMessage();
        push.builder_id = 1;
        push.extra.put("tabType", "3");
        push.extra.put("messageType", "2");
        push.extra.put("fromUserName", "msg_push_b");
        PushAgent.getInstance(activity.getApplication()).deliver(push);

        // The reloaded comments tab shows three rows, with the new answer first.
        assertEquals(activity.getString(R.string.reply_my_comment, "msg_push_b"), awaitTitles(list, 3).get(0));
    }

    @Test
    public void loggedOutUsersAreAskedToLogIn() {
        LoginManager.logout();
        MainActivity main = TestUtil.open(MainActivity.class, null);
        TestUtil.tap(main.findViewById(R.id.rlayout_message));
        // With no session, the main screen's message icon starts the login screen instead of the
        // messages.
        assertEquals(LoginModelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MessageActivity activity = TestUtil.open(MessageActivity.class, null);
        // Opened directly, the message screen shows its not-logged-in layout, and that layout's
        // login button also leads to the login screen.
        assertEquals(View.VISIBLE, activity.mLlayoutNoLogin.getVisibility());
        TestUtil.tap(activity.findViewById(R.id.btn_login));
        assertEquals(LoginModelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginWhileListingLogsOutAndShowsTheLoginPrompt() {
        TestUtil.logInAsNewUser("msg_expired", "secret12");
        // The screen lists messages with this token as soon as it opens. The test expects it to
        // log the user out and show the login prompt.
        GamesApplication.getInstance().getDaoSession().getUserEntity().setAccessToken("expired");
        MessageActivity activity = TestUtil.open(MessageActivity.class, null);
        TestUtil.await("the logout", () -> !UserSession.isLoggedIn());
        assertEquals(View.VISIBLE, activity.mLlayoutNoLogin.getVisibility());
    }
}
