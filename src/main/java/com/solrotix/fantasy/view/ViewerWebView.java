/*
 * A web view for viewing pages, set up like the registration view. Errors go to the log and to a
 * short toast, console output is logged and marked handled, and a finished load makes the view
 * visible.
 */
package com.solrotix.fantasy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import com.solrotix.fantasy.lm.view.BaseWebView;

public class ViewerWebView extends BaseWebView {
    private static String TAG = "RegistrationWebView";
    
    public ViewerWebView(final Context context) {
        super(context);
        init();
    }

    public ViewerWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewerWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void init() {
        setWebViewClient(new WebViewListener());
        setWebChromeClient(new WebChromeListener());
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        // invalidate is requested before each draw, so another draw is always scheduled and the
        // view redraws continuously while it is on screen.
        this.invalidate();
        super.onDraw(canvas);
    }

    class WebChromeListener extends WebChromeClient {
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            Log.i(TAG, "Oh no! " + description);
            Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onConsoleMessage(final String message, final int lineNumber, final String sourceID) {
            Log.i("ChromeClient", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
            // Returning true tells the WebView the console message was handled, so it is only
            // logged here.
            Log.i("ChromeClient", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(final long requiredStorage, final long quota, final WebStorage.QuotaUpdater quotaUpdater) {
            Log.d(TAG, "MaxAppCacheSize reached");
        }
    }
    
    
    /**
     * Reports load errors and makes the view visible once a page has finished loading.
     */
    class WebViewListener extends WebViewClient {
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            Log.i(TAG, "Oh no! " + description);
            // Only the description reaches the toast and the log; the error code and failing URL
            // are not used.
            Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }
        
        @Override
        public void onPageFinished(final WebView view, final String url) {
            // Visibility is set on every finished load, for any URL, and is never reset to hidden
            // in this class.
            view.setVisibility(VISIBLE);
        }

    }
}
