package com.telribex.gamers.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telribex.gamers.R;
import com.telribex.gamers.config.AppConfig;

/**
 * The terms page, shown in a WebView. The back control steps back in the page history before it
 * closes the screen, and the page itself may close it through the "jsBridge" object.
 */
public class ProtocolActivity extends BaseActivity {

    WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void setupScreen() {
        findViewById(R.id.rlayout_back).setOnClickListener(new ProtocolBackClickListener(this));
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page script must use the name "jsBridge"; renaming either side breaks the page's own
        // close call.
        mWebView.addJavascriptInterface(new JsBridge(this), "jsBridge");
        // Links open inside this page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The bridge is added before loading, so the interface is already present on the first
        // page load.
        mWebView.loadUrl(AppConfig.SERVER + "page/protocol");
    }

    /**
     * Uses the same path as the system back key, so the control also unwinds page history first.
     */
    void goBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still in place.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Called from the page's script. Script calls arrive on a background thread, so the finish is
     * posted to the main thread.
     */
    public static class JsBridge {
        final ProtocolActivity protocolActivity;

        JsBridge(ProtocolActivity protocolActivity) {
            this.protocolActivity = protocolActivity;
        }

        @JavascriptInterface
        public void finish() {
            protocolActivity.runOnUiThread(new ProtocolFinishRunnable(this));
        }
    }
}
