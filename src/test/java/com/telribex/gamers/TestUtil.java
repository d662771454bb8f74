package com.telribex.gamers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telribex.gamers.login.InitErrorListener;
import com.telribex.gamers.login.LoginManager;
import com.telribex.gamers.util.UserSession;

import java.util.function.BooleanSupplier;

/** Waiting for the backend: its answers arrive on OkHttp threads and are handed to the main looper. */
public final class TestUtil {

    private TestUtil() {
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Registers a new account through the app's own unified account path (LoginManager.TYPE_ACCOUNT) and waits until
     * the app holds the login; user names must be new to the (test-wide) backend.
     */
    public static void registerAndLogIn(String userName, String password) {
        final int[] code = {-1};
        LoginManager.login(LoginManager.TYPE_ACCOUNT, new InitErrorListener() {
            @Override
            public void onFailure() {
                code[0] = -2;
            }

            @Override
            public void onError(int c, String msg) {
                code[0] = c;
            }
        }, userName, password);
        await("the login of " + userName, () -> code[0] != -1 && UserSession.isLoggedIn() || code[0] == -2);
        if (!UserSession.isLoggedIn()) {
            fail("login of " + userName + " failed: " + code[0]);
        }
    }
}
