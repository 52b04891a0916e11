/*
 * Web view for viewing pages, set up the same way as the registration view: load errors are logged
 * and shown in a toast, a finished page makes the view visible, and JavaScript console output goes
 * to the log. Drawing also requests the next draw.
 */
package com.solrotix.fantasy.lm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class ViewerWebView extends BaseWebView {

    private static String TAG = "RegistrationWebView";


    public ViewerWebView(Context context) {
        super(context);
        init();
    }

    public ViewerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void init() {
        // Every constructor runs this, so the clients are in place whichever way the view is
        // created.
        setWebViewClient(new WebViewListener());
        setWebChromeClient(new WebChromeListener());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Calling invalidate inside onDraw schedules another draw every time, so the view redraws
        // continuously while it is attached and visible.
        invalidate();
        super.onDraw(canvas);
    }

    class WebViewListener extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Log.i(TAG, "Oh no! " + description);
            // The failure description goes both to the log and to a short toast for the user.
            Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished load makes the view visible, which reveals it if it was hidden while
            // its content loaded.
            view.setVisibility(View.VISIBLE);
        }

    }

    class WebChromeListener extends WebChromeClient {
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Log.i(TAG, "Oh no! " + description);
            Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            Log.i("ChromeClient", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // The message, its line and its source are logged as one entry; returning true then
            // marks it as handled.
            Log.i("ChromeClient", cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            Log.d(TAG, "MaxAppCacheSize reached");
        }
    }
}
