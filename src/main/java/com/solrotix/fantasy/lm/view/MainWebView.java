/*
 * Hosts the application's web page and links it to the native side: pause and resume are published
 * to the page's JavaScript as AppWrap events, and application URLs are refused with a network
 * error message while no network is active or connecting. Each time a page starts loading, a
 * background thread acts as a watchdog over two shared-preference values, javascriptLoaded and
 * networkStatus, kept under one common preferences name. If the application page's script has not
 * reported loading in time and the network status has been set back to 0 by the second check, an
 * error message is posted to the UI thread.
 */
package com.solrotix.fantasy.lm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.logging.LogHelper;
import com.solrotix.fantasy.lm.util.JavaScriptUtil;
import com.solrotix.fantasy.lm.util.NetworkStatusCheck;
import com.solrotix.fantasy.lm.util.SharedPreferenceHelper;

public class MainWebView extends BaseWebView {

    private static String TAG = "MainWebView";

    public MainWebView(Context context) {
        super(context);
        init();
    }

    public MainWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void init() {
        // Every constructor installs both custom clients, so views inflated from XML and views
        // built in code get the same logging and network checks.
        setWebChromeClient(new WebChromeListener());
        setWebViewClient(new WebViewListener());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onPause() {
        // Published before super.onPause, and on resume before super.onResume, so the page is told
        // of each change as the native side sees it.
        JavaScriptUtil.injectJavaScript("AppWrap.publish(\"applicationWillResignActive\")", this);
        super.onPause();
    }

    @Override
    public void onResume() {
        JavaScriptUtil.injectJavaScript("AppWrap.publish(\"applicationDidBecomeActive\")", this);
        super.onResume();
    }

    @Override
    public void loadUrl(String url) {
        LogHelper.i(TAG, "loadUrl [" + url + "]");
        String applicationURLRoot = getContext().getString(R.string.applicationURLRoot);
        String applicationURLPath = getContext().getString(R.string.applicationURLPath);
        String applicationURLGame = getContext().getString(R.string.applicationURLGame);
        // The prefix is root, then game, then path: with root A, game B and path C it is ABC, and
        // startsWith treats both ABC and ABC?x=1 as application URLs.
        String applicationURL = applicationURLRoot + applicationURLGame + applicationURLPath;
        boolean isApplicationUrl = url.startsWith(applicationURL);
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo can return null when no network is active, and that case counts as
        // offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            isConnected = true;
        }


        // Only application URLs are blocked while offline; any other URL is handed to the WebView
        // even without a network.
        if (!isConnected && isApplicationUrl) {
            LogHelper.d(TAG, "Not connected (loadUrl)");
            NetworkStatusCheck.showNetworkError(getContext(), R.string.network_error_p3);
        }
        else {
            LogHelper.d(TAG, "Connected (loadUrl)");
            super.loadUrl(url);
        }
    }

    class WebViewListener extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Load errors are only logged here; no message is shown to the user.
            LogHelper.i(TAG, "Oh no! " + description);
        }

        @Override
        public void onPageStarted(final WebView webView, final String url, Bitmap favicon) {
            String applicationURLRoot = getContext().getString(R.string.applicationURLRoot);
            String applicationURLPath = getContext().getString(R.string.applicationURLPath);
            String applicationURLGame = getContext().getString(R.string.applicationURLGame);
            String applicationURL = applicationURLRoot + applicationURLGame + applicationURLPath;
            // This match is exact, unlike the prefix test in loadUrl, so ABC starts a real check
            // but ABC?x=1 does not; the thread still starts for other URLs but does nothing.
            final boolean isApplicationUrl = applicationURL.equals(url);

            if (isApplicationUrl) {
                // Clearing the flag when each load starts means only a report made during this
                // load counts as loaded.
                SharedPreferenceHelper.putValueSharedPrefs(
                        getContext().getApplicationContext(),
                        "com.solrotix.com.espn.fantasy.lm.network_test_status",
                        "javascriptLoaded",
                        false
                );
            }

            LogHelper.i(TAG, "onPageStarted [" + url + "]");

            // Built here and posted to the view later, so the error message is shown on the UI
            // thread and not on the watchdog thread.
            final Runnable networkError = new Runnable() {
                @Override
                public void run() {
                    NetworkStatusCheck.showNetworkError(getContext(), R.string.network_error_p2);
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Give the page's JavaScript time to report that it has loaded
                    try {
                        // An interrupted sleep is printed and the check goes ahead early.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // A missing value defaults to true, so the watchdog acts only when the flag
                    // was cleared above and has not been set since.
                    boolean isJavaScriptLoaded = SharedPreferenceHelper.getValueSharedPrefs(
                            getContext().getApplicationContext(),
                            "com.solrotix.com.espn.fantasy.lm.network_test_status",
                            "javascriptLoaded",
                            true
                    );
                    if (isApplicationUrl && !isJavaScriptLoaded) {
                        // Status 1 is written before the test starts; the later check shows an
                        // error only if the value has since become 0.
                        SharedPreferenceHelper.putValueSharedPrefs(
                                getContext().getApplicationContext(),
                                "com.solrotix.com.espn.fantasy.lm.network_test_status",
                                "networkStatus",
                                1
                        );
                        NetworkStatusCheck.getInstance().testNetworkStatus(getContext());

                        // Give the network status checker time to determine if there is a network problem
                        try {
                            Thread.sleep(15000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Both values are read again about 20 seconds after the page started (5
                        // plus 15), so a late script report still stops the message.
                        int networkStatus = SharedPreferenceHelper.getValueSharedPrefs(
                                getContext().getApplicationContext(),
                                "com.solrotix.com.espn.fantasy.lm.network_test_status",
                                "networkStatus",
                                0
                        );
                        isJavaScriptLoaded = SharedPreferenceHelper.getValueSharedPrefs(
                                getContext().getApplicationContext(),
                                "com.solrotix.com.espn.fantasy.lm.network_test_status",
                                "javascriptLoaded",
                                true
                        );

                        if (isApplicationUrl && !isJavaScriptLoaded) {
                            if (networkStatus == 0) {
                                webView.post(networkError);
                            }
                        }
                    }
                }
            }).start();

            // The watchdog runs on its own thread, so this call happens at once and is not delayed
            // by the sleeps.
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogHelper.i(TAG, "onPageFinished [" + url + "]");
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
            LogHelper.i(TAG, "onLoadResource [" + url + "]");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Unlike loadUrl, this check covers every link, application or not: returning true
            // while offline stops the WebView from loading, and false lets it load as usual.
            boolean isConnected = false;
            boolean shouldOverride = false;
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();


            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                isConnected = true;
            }
            if (isConnected) {
                LogHelper.d(TAG, "Connected (shouldOverrideUrlLoading)");
            }
            else {
                LogHelper.d(TAG, "Not connected (shouldOverrideUrlLoading)");
                NetworkStatusCheck.showNetworkError(getContext(), R.string.network_error_p3);
                shouldOverride = true;
            }
            return shouldOverride;
        }
    }

    class WebChromeListener extends WebChromeClient {
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            LogHelper.i(TAG, "Oh no! " + description);
            Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            // The older three-argument callback is logged and then passed on to the superclass.
            LogHelper.i("ChromeClient", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            LogHelper.i("ChromeClient", cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            LogHelper.d(TAG, "MaxAppCacheSize reached");
        }
    }
}
