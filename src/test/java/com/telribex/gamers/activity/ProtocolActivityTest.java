/*
 * Checks that the login screen's terms link opens a page from the app's server. It also checks
 * that the page's close button, which calls the jsBridge interface, finishes the screen. Bridge
 * calls arrive off the main thread, so the finish takes effect only once the main looper has been
 * idled.
 */
package com.telribex.gamers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.telribex.gamers.R;
import com.telribex.gamers.TestUtil;
import com.telribex.gamers.config.AppConfig;
import com.telribex.gamers.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(AppTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void theTermsOpenFromTheLoginScreenAndTheirPageClosesThem() throws Exception {
        LoginModelActivity login = Robolectric.buildActivity(LoginModelActivity.class).setup().get();
        login.findViewById(R.id.txt_protocol).performClick();
        ProtocolActivity terms = TestUtil.startedActivity(login, ProtocolActivity.class);
        WebView web = (WebView) terms.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppConfig.SERVER + "page/protocol", url);
        String page;
        // The page is fetched directly to confirm it calls jsBridge.finish(), since Robolectric's
        // web view only records the loaded URL.
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page.contains("jsBridge.finish()"));

        // What the page's button runs; script calls come from another thread.
        Object bridge = shadowOf(web).getJavascriptInterface("jsBridge");
        // Calling finish on a separate thread mimics a script call, and join makes sure the call
        // has returned before the checks.
        Thread script = new Thread(() -> ((ProtocolActivity.JsBridge) bridge).finish());
        script.start();
        script.join();
        // The screen is not yet finishing after the call returns, which shows the bridge hands the
        // finish to the main thread; idling the main looper then runs it.
        assertFalse(terms.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(terms.isFinishing());
    }
}
