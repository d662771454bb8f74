/*
 * Tests that a failed first load of the favorites screen offers a retry, that the retry lists the
 * collected game, and that closing the screen takes its rows off the EventBus.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.telribex.gamers.TestUtil;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class FavoriteGameActivityTest {

    @Test
    public void aFailedFirstPageOffersARetryThatListsTheFavorites() throws Exception {
        TestUtil.logInAsNewUser("fav_retry", "secret12");
        // The game is collected directly through the API under the logged-in session, and errNo 0
        // means the server accepted it.
        assertEquals(0, ApiClient.getInstance().collectThisGame("1003", "com.example.kartrush").execute().body().getErrNo());
        // Only the next call of that endpoint fails, so the retry gets a normal answer.
        AppTestRunner.BACKEND.failNext("getCollectedGameList");

        FavoriteGameActivity favorite = TestUtil.open(FavoriteGameActivity.class, null);
        View[] retry = {null};
        // The error view found is stored inside the condition so that it can be tapped without a
        // second search.
        TestUtil.await("the error view", () -> (retry[0] = TestUtil.retryView(favorite.getWindow().getDecorView())) != null);
        TestUtil.tap(retry[0]);

        assertEquals(Collections.singletonList("Kart Rush"),
                PersonalCenterActivityTest.listedGames(favorite.mListview));
        // Closing the screen takes its rows off the bus.
        TestUtil.assertRowsLeaveTheBus(TestUtil::closeScreens, favorite.mListview);
    }
}
