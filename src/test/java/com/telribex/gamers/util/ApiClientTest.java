package com.telribex.gamers.util;

import static org.junit.Assert.assertEquals;

import com.telribex.gamers.TestUtil;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.model.Comment;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.Ret;
import com.telribex.gamers.model.RetData;
import com.telribex.gamers.model.ScoreEntry;
import com.telribex.gamers.model.ScoreInfo;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(AppTestRunner.class)
public class ApiClientTest {

    @Test
    public void aStoredScoreMovesTheTotalsAndAnotherUsersLikeLeavesTheOwnerAnUnreadCommentMessage() throws IOException {
        TestUtil.registerAndLogIn("api_owner", "secret12");
        ScoreEntry before = comments("1002").getScoreInfo();
        Comment comment = new Comment();
        comment.setGameId("1002");
        comment.setScore(2);
        comment.setComments("Two stars from the api test");
        assertEquals(0, ApiClient.getInstance().submitComment(comment).execute().body().getErrNo());
        RetData<Comment> after = comments("1002");
        assertEquals(before.getCommentCount() + 1, after.getScoreInfo().getCommentCount());
        assertEquals(before.getTotalScore() + 2, after.getScoreInfo().getTotalScore());
        assertEquals(twos(before) + 1, twos(after.getScoreInfo()));
        Comment stored = after.getList().get(0);
        assertEquals("Two stars from the api test", stored.getComments());

        LoginManager.logout();
        TestUtil.registerAndLogIn("api_liker", "secret12");
        Game game = new Game();
        game.setGameId("1002");
        CommentActions.agree(RuntimeEnvironment.getApplication(), stored, game);
        TestUtil.await("the like", () -> comments("1002").getList().get(0).getaCount() == 1);

        LoginManager.logout();
        assertEquals(0, TestUtil.logIn(LoginManager.TYPE_REQUEST_TOKEN, "api_owner", "secret12"));
        TestUtil.await("the owner's login", UserSession::isLoggedIn);
        CommentActions.refreshUnReadMsg();
        TestUtil.await("the unread counts", () -> UserSession.getUnReadMsg() != null);
        assertEquals(1, UserSession.getUnReadMsg().getComUnreadCount());
    }

    private static int twos(ScoreEntry entry) {
        for (ScoreInfo info : entry.getScoreInfo()) {
            if (info.getScore() == 2) {
                return info.getCount();
            }
        }
        return 0;
    }

    private static RetData<Comment> comments(String gameId) {
        try {
            Ret<RetData<Comment>> ret = ApiClient.getInstance().getCommentList(gameId, 0, 20).execute().body();
            assertEquals(0, ret.getErrNo());
            return ret.getRetData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
