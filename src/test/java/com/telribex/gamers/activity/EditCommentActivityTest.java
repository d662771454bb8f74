/*
 * Robolectric tests of the comment editor, run against the test backend that AppTestRunner holds,
 * which check what the comments tab, its score bars and the discover feed show after a post. The
 * first test goes from a feed row to the detail screen and then to the editor twice. It reads the
 * total, four-star and five-star bar values before posting, and compares them after the post and
 * again after the edit. The second test checks that a blank comment is stopped in the app and that
 * leaving with text asks first; the third sends a logged-out write tap to the login screen. The
 * static helpers at the end find the comments page and its first data row, and return null until
 * they exist so that callers can poll them with TestUtil.await.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.telribex.gamers.MainActivity;
import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.adapter.HomeGameAdapter;
import com.telribex.gamers.fragment.GameCommentFragment;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class EditCommentActivityTest {

    @Test
    public void aFourStarCommentTopsTheCommentsTabMovesTheTotalsAndTheFeedAndCanBeEdited() {
        // The backend lives for the whole test run, so each test registers an account name that no
        // other test uses.
        TestUtil.registerAndLogIn("ec_writer", "secret12");
        // From the discover feed's comment button of an online game to its comments tab.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // TestUtil.feed waits until the discover page's list exists, because it is added only
        // after Main's page is laid out.
        RecyclerView feed = TestUtil.feed(main.get());
        // onlineRow only looks at rows already laid out and answers null until one shows a game of
        // type 1, so the wait repeats until such a row is bound.
        TestUtil.await("an online game in the feed", () -> onlineRow(feed) != null);
        HomeGameAdapter.GameViewHolder row = onlineRow(feed);
        // The rating before the post is kept so the test can show later that the new average
        // reached this row.
        float feedRatingBefore = ((SimpleRatingBar) row.getView(R.id.srb_game_start)).getRating();
        row.getView(R.id.llayout_msg).performClick();
        // Robolectric records the started intent instead of launching anything, so the detail
        // screen is built from that intent by hand.
        ActivityController<GameDetailActivity> detail =
                Robolectric.buildActivity(GameDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        TestUtil.await("the comments tab", () -> topComment(detail.get()) != null);
        // Each score bar's max is the comment total and its progress is the count for that star
        // score, so three numbers describe the summary.
        ProgressBar fourStars = (ProgressBar) commentTab(detail.get()).findViewById(R.id.progressBar_4);
        ProgressBar fiveStars = (ProgressBar) commentTab(detail.get()).findViewById(R.id.progressBar_5);
        // For example, with 10 comments, 3 of them four-star and 2 five-star, this gives comments
        // 10, fours 3 and fives 2.
        int comments = fourStars.getMax(), fours = fourStars.getProgress(), fives = fiveStars.getProgress();

        // This account has no comment on the game yet, so the editor opens with empty text.
        EditCommentActivity editor = openEditor(detail.get());
        assertEquals("", editor.mEdtComment.getText().toString());
        editor.mRbScore.setRating(4);
        editor.mEdtComment.setText("Four stars: tight controls");
        editor.mTxtDone.performClick();
        // The editor finishes only after the server has accepted the post, so isFinishing marks
        // the post as done.
        TestUtil.await("the comment to be posted", editor::isFinishing);
        TestUtil.await("the comment on top of the tab", () -> "Four stars: tight controls".equals(topComment(detail.get())));
        // Continuing the example, the total goes from 10 to 11 and the four-star count from 3 to
        // 4.
        assertEquals(comments + 1, fourStars.getMax());
        assertEquals(fours + 1, fourStars.getProgress());
        // The new average reaches the feed row (ScoreEvent from the comments tab to HomeGameAdapter).
        String average = ((TextView) commentTab(detail.get()).findViewById(R.id.txt_rating)).getText().toString();
        float feedRating = ((SimpleRatingBar) row.getView(R.id.srb_game_start)).getRating();
        // The feed row must show exactly the average printed on the comments tab, with no
        // tolerance.
        assertEquals(Float.parseFloat(average), feedRating, 0f);
        assertNotEquals(feedRatingBefore, feedRating, 0f);

        // Opened again, the editor holds the comment; the edit replaces it.
        EditCommentActivity again = openEditor(detail.get());
        // When it opens again, the editor's lookup fills in the earlier comment and its score.
        assertEquals("Four stars: tight controls", again.mEdtComment.getText().toString());
        assertEquals(4f, again.mRbScore.getRating(), 0f);
        again.mRbScore.setRating(5);
        again.mEdtComment.setText("Five stars after the update");
        again.mTxtDone.performClick();
        TestUtil.await("the edit to be posted", again::isFinishing);
        TestUtil.await("the edited comment on top", () -> "Five stars after the update".equals(topComment(detail.get())));
        // The edit replaces the comment instead of adding one: the total stays at 11, four-star
        // goes back to 3 and five-star goes from 2 to 3.
        assertEquals(comments + 1, fourStars.getMax());
        assertEquals(fours, fourStars.getProgress());
        assertEquals(fives + 1, fiveStars.getProgress());
        // Both screens were built directly rather than through TestUtil.open, so they are
        // destroyed here and stop their EventBus subscriptions.
        detail.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void anEmptyCommentIsStoppedBeforeTheServerAndLeavingWithTextAsksFirst() {
        TestUtil.registerAndLogIn("ec_empty", "secret12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCommentActivity.class).putExtra("gameId", "1002");
        EditCommentActivity editor = Robolectric.buildActivity(EditCommentActivity.class, intent).setup().get();
        // Done stays disabled until the lookup of an earlier comment answers, so tapping it before
        // then would do nothing.
        TestUtil.await("the lookup of an earlier comment", () -> editor.mTxtDone.isEnabled());
        editor.mRbScore.setRating(3);
        // Text made only of spaces counts as empty.
        editor.mEdtComment.setText("   ");
        // The toast count is saved so that a second toast, from a server refusal, would show up as
        // a count two higher.
        int toasts = ShadowToast.shownToastCount();
        editor.mTxtDone.performClick();
        // The refusal toast is shown at once on the tap, with no round trip.
        assertEquals(editor.getString(R.string.please_write_comment), ShadowToast.getTextOfLatestToast());
        // A request would come back refused (10000) and toast that; nothing comes.
        long end = System.currentTimeMillis() + 500;
        // Running the looper for half a second gives any reply time to arrive before the count is
        // checked.
        TestUtil.await("a while", () -> System.currentTimeMillis() > end);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(editor.isFinishing());

        editor.mEdtComment.setText("half a thought");
        // Because there is text, back must ask before closing.
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // The confirm button is the only way this path closes the editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.await("the editor to close", editor::isFinishing);
    }

    @Test
    public void loggedOutTheWriteButtonOpensTheLoginScreen() {
        // Logging out clears any session an earlier test left behind.
        LoginManager.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameId", "1002");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // The screen's game field is filled once the backend has answered, and the write button
        // relies on it.
        TestUtil.await("the game", () -> detail.game != null);
        detail.findViewById(R.id.fab).performClick();
        assertEquals(LoginModelActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's tap debounce end
    }

    /** Taps the detail screen's write button and builds the editor it opens. */
    private static EditCommentActivity openEditor(GameDetailActivity detail) {
        detail.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditCommentActivity.class.getName(), intent.getComponent().getClassName());
        EditCommentActivity editor = Robolectric.buildActivity(EditCommentActivity.class, intent).setup().get();
        // The editor is returned only once Done is enabled, that is, once it is ready for input.
        TestUtil.await("the lookup of an earlier comment", () -> editor.mTxtDone.isEnabled());
        return editor;
    }

    /**
     * Returns the first laid-out feed row whose bound game has type 1, or null if there is none
     * yet.
     */
    private static HomeGameAdapter.GameViewHolder onlineRow(RecyclerView feed) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(i));
            if (holder instanceof HomeGameAdapter.GameViewHolder) {
                Game game = ((HomeGameAdapter.GameViewHolder) holder).game;
                if (game != null && game.getGameType() == 1) {
                    return (HomeGameAdapter.GameViewHolder) holder;
                }
            }
        }
        return null;
    }

    /**
     * Returns the view of the comments page once it has one, or null, so that callers can poll it.
     */
    static View commentTab(GameDetailActivity detail) {
        // The support library answers null until the screen has added its first page.
        if (detail.getSupportFragmentManager().getFragments() == null) {
            return null;
        }
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameCommentFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The text of the first comment row of the comments tab, or null before there is one. */
    static String topComment(GameDetailActivity detail) {
        View row = topCommentRow(detail);
        return row == null ? null : ((TextView) row.findViewById(R.id.txt_comment_content)).getText().toString();
    }

    /**
     * Returns the view of the comments list's first data row, or null while the list, its adapter,
     * its data or that row is missing.
     */
    static View topCommentRow(GameDetailActivity detail) {
        View tab = commentTab(detail);
        if (tab == null) {
            return null;
        }
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        if (adapter == null || adapter.getData().isEmpty()) {
            return null;
        }
        // BaseQuickAdapter puts its header views (here the score summary) ahead of the data, so
        // with one header the first comment is at adapter position 1.
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount());
        return top == null ? null : top.itemView;
    }
}
