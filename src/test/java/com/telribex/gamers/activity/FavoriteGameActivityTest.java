package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.testing.AppTestRunner;
import com.telribex.gamers.util.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class FavoriteGameActivityTest {

    static TextView textShown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFailedFirstPageOffersARetryThatListsTheFavorites() throws Exception {
        PersonalCenterActivityTest.logIn("fav_retry");
        assertEquals(0, ApiClient.getInstance().collectThisGame("1003", "com.example.kartrush").execute().body().getErrNo());
        AppTestRunner.BACKEND.failNext("getCollectedGameList");

        FavoriteGameActivity favorite = Robolectric.buildActivity(FavoriteGameActivity.class).setup().get();
        String retry = favorite.getString(R.string.tap_to_retry);
        TextView[] error = {null};
        TestUtil.await("the error view", () -> (error[0] = textShown(favorite.getWindow().getDecorView(), retry)) != null);
        TestUtil.tap((View) error[0].getParent());

        assertEquals(Collections.singletonList("Kart Rush"),
                PersonalCenterActivityTest.listedGames(favorite.mListview));
    }
}
