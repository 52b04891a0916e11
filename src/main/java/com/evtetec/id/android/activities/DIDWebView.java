/*
 * Wraps an Android WebView set up for script, DOM storage and multiple windows, and reports page
 * start, finish and error through a Coordination callback while tracking whether a load is in
 * progress. All navigation and script go through load(), which posts loadUrl to the main looper.
 * Back navigation uses its own stack of URLs, filled by attemptUrlStore, instead of the WebView's
 * history, so canGoBack and goBack depend on URLs being stored. cleanUp stops loading, removes the
 * named bridge and destroys the WebView, ending its use.
 */
package com.evtetec.id.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtetec.id.android.DIDLogLevel;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * @suppress
 */
@DIDInternalElement
class DIDWebView implements DIDWebCommunication {

    private final String TAG = DIDWebView.class.getSimpleName();

    /**
     * Bound to the main looper so loads requested from any thread run on the UI thread, where
     * WebView calls must happen.
     */
    private final Handler pageLoadingHandler = new Handler(Looper.getMainLooper());

    private WebView webView;

    /**
     * The top entry is the current page. Entries are added only by attemptUrlStore, which never
     * pushes the same URL twice in a row.
     */
    private final Stack<String> storedUrls = new Stack<>();

    /**
     * Set true by onPageStarted and false by onPageFinished or onReceivedError, each time before
     * Coordination is told.
     */
    private boolean isLoading = false;

    private Coordination coordination;

    @SuppressLint({ "NewApi", "AddJavascriptInterface" })
    protected DIDWebView(Context context, final Coordination coordination) {

        this.coordination = coordination;

        // Anonymous subclass so back navigation follows storedUrls rather than the WebView's own
        // history.
        webView = new WebView(context) {

            @Override
            public void goBack() {
                if (canGoBack()) {
                    // Example: with [A, B, C] stored, C is popped and B is loaded, leaving B on
                    // top so the next back goes to A. loadURL does not push, so the stack only
                    // shrinks here.
                    try {
                        //Remove the top entry.
                        storedUrls.pop();

                        //Now load the second to the top.
                        loadURL(storedUrls.peek());
                    } catch (EmptyStackException e) {
                        DIDLogger.logException(TAG, e);
                    }
                }
            }

            @Override
            public boolean canGoBack() {
                // One entry is just the current page, so at least two are needed to have somewhere
                // to go back to.
                return storedUrls.size() > 1;
            }
        };

        webView.setWebViewClient(createWebViewClient(context));

        webView.setVerticalScrollBarEnabled(false);

        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            //Software rendering before Lollipop
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setWebViewSettings(context);
    }

    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    private void setWebViewSettings(Context context) {

        DIDLogger.i("PRELOAD_INFO", "setWebViewSettings() called");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The app cache size is set only below JELLY_BEAN_MR2; newer versions skip this call.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setAppCacheMaxSize(DIDWebCacheManager.CACHE_MAX_SIZE);
        }
        // Below KITKAT the database path is set explicitly to a databases folder beside the app's
        // files directory.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            settings.setDatabasePath(
                context.getApplicationContext().getFilesDir().getParentFile().getPath() + "/databases/");
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with automatic window opening, this makes window.open in page script reach
        // DIDWebChromeClient.onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(false);
        }
        settings.setSaveFormData(false);

        // Remote debugging is enabled only when all three hold: KITKAT or later, a log level value
        // at least that of DID_LOG_LEVEL_DEBUG, and an environment name other than "prod" in any
        // letter case.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && DIDSessionConfig.getLogLevel().getValue() >= DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue()
            && !DIDSessionConfig.getEnv().equalsIgnoreCase("prod")) {
            // This is a static switch, so it applies to every WebView in the process, not just
            // this one.
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Exposes the bridge to page script as a global object called name; cleanUp removes it by the
     * tag it is given.
     */
    protected void addJavascriptInterface(DIDLightBoxBridge object,String name) {
        webView.addJavascriptInterface(object, name);
    }

    private WebViewClient createWebViewClient(final Context context) {
        return new WebViewClient() {

            private static final String TAG = "WebViewClient";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DIDLogger.d(TAG, "shouldOverrideUrlLoading() " + url);

                if (DIDWebUtils.externalTargetUrl(context, url)) {
                    //The URL is handled outside the WebView.
                    return true;
                }
                //Let the WebView load the URL.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoading = true;
                coordination.onPageStarted(url);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                DIDLogger.d(TAG, "onPageFinished() " + url);
                isLoading = false;
                coordination.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                DIDLogger.d(TAG, "onReceivedError(): " + description + " failingUrl: " + failingUrl);
                isLoading = false;
                coordination.onReceivedError(errorCode);
            }
        };
    }

    /**
     * Replaces any earlier chrome client, so progress and window events go only to the newest
     * owner.
     */
    protected void updateCallback(DIDWebViewBridgeOwner didWebViewBridgeOwner) {
        webView.setWebChromeClient(new DIDWebChromeClient(didWebViewBridgeOwner));
    }

    protected void attemptUrlStore(String url) {
        // Example: with [A, B] stored, storing B again does nothing, while storing A gives [A, B,
        // A]; only consecutive duplicates are dropped.
        if (storedUrls.isEmpty() || !url.equals(storedUrls.peek())) {
            //Avoid storing the same URL consecutively.
            storedUrls.push(url);
        }
    }

    @Override
    @DIDInternalElement
    public void loadJS(String js) {
        // The javascript: scheme makes loadUrl run the text as script in the current page instead
        // of navigating.
        js = "javascript:" + js;
        DIDLogger.d(TAG, "loadJS(): " + js);
        load(js);
    }

    protected void reuseExistingPage() {
        // Runs didNativeToWeb.sync() in the page already loaded and calls
        // didWebToNative.bridgeReady() once its promise resolves, without loading a new page.
        loadJS("didNativeToWeb.sync().then(function() { didWebToNative.bridgeReady(); });");
    }

    protected void loadPageFromExistingData(final String baseURL, final String existingPage) {
        // Posted to the main looper like load(). The cached HTML takes baseURL as its origin, so
        // relative links resolve against it, and no history URL is given.
        pageLoadingHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadDataWithBaseURL(baseURL, existingPage, "text/html", "UTF-8", null);
            }
        });
    }

    private void loadURL(final String url) {
        DIDLogger.d(TAG, "loadURL(): " + url);
        load(url);
    }

    /**
     * Every URL and script load passes through here and runs later on the main thread, so callers
     * return before the load begins.
     */
    private void load(final String data) {
        pageLoadingHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(data);
            }
        });
    }

    protected void stopLoading() {
        webView.stopLoading();
    }

    protected WebView getWebView() {
        return webView;
    }

    protected boolean isLoading() {
        return isLoading;
    }

    /**
     * Order matters: any load is stopped, the bridge under bridgeTag is removed and child views
     * are cleared before destroy, after which webView is no longer usable.
     */
    protected void cleanUp(String bridgeTag) {
        webView.stopLoading();
        webView.removeJavascriptInterface(bridgeTag);
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Receives page lifecycle events from the WebViewClient; isLoading already shows the new state
     * when each method runs.
     */
    protected interface Coordination {

        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(int errorCode);

    }
}
