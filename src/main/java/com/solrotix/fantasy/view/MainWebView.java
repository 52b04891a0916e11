/*
 * A web view that hosts the main web app, reports connectivity and load failures through
 * NetworkStatusCheck, and hands other links to outside applications. loadUrl checks connectivity
 * only for URLs under the application URL, and re-initializes WebAppLoadManager for them. For the
 * exact application URL, onPageStarted then starts a background thread that walks the manager's
 * checkpoints. For each one it sleeps for the checkpoint's wait and posts its error to the main
 * thread if that checkpoint is still the next pending one afterwards. mCheckpointThread is the
 * shared handle that lets a later start of the same page interrupt the earlier watcher.
 */
package com.solrotix.fantasy.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.lm.view.BaseWebView;
import com.solrotix.fantasy.util.JavaScriptUtil;
import com.solrotix.fantasy.util.NetworkError;
import com.solrotix.fantasy.util.NetworkStatusCheck;
import com.solrotix.fantasy.util.WebAppLoadCheckpoint;
import com.solrotix.fantasy.util.WebAppLoadManager;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;

import java.net.MalformedURLException;
import java.net.URL;

public class MainWebView extends BaseWebView {
    private static String TAG = "MainWebView";
    
    public MainWebView(final Context context) {
        super(context);
        init();
    }

    public MainWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Both listeners are attached from every constructor, so each instance, whether inflated from
     * layout or built in code, gets the same client behavior.
     */
    @Override
    public void init() {
        setWebChromeClient(new WebChromeListener());
        setWebViewClient(new WebViewListener());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onPause() {
        // The page is told before super.onPause runs, while the view has not yet been paused;
        // onResume sends its message in the same order.
        JavaScriptUtil.publishAppWrapMessage("applicationWillResignActive", this);
        super.onPause();
    }

    @Override
    public void onResume() {
        JavaScriptUtil.publishAppWrapMessage("applicationDidBecomeActive", this);
        super.onResume();
    }

    @Override
    public void loadUrl(final String url) {
        LogHelper.i(TAG, "loadUrl [" + url + "]");
        // override is true only for URLs that start with the application URL, and only those are
        // blocked when offline; every other URL goes to super.loadUrl regardless of connectivity.
        boolean override = false;
        if (url.startsWith(ESPNFantasyApplication.getSingleton().getResourceString(R.string.applicationURL))) {
            // The manager is re-initialized before the connectivity check, so it is reset even
            // when the load is then refused.
            WebAppLoadManager.getInstance().initialize();
            override = true;
        }
        
        final ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, while a network that is still connecting counts
        // as connected.
        final boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

        // Example: offline with the application URL shows error P3_2 and loads nothing; offline
        // with any other URL still loads it.
        if (!isConnected && override) {
            LogHelper.d(TAG, "Not connected (loadUrl)");
            NetworkStatusCheck.getInstance();
            NetworkStatusCheck.showNetworkError(getContext(), NetworkError.P3_2);
        } else {
            LogHelper.d(TAG, "Connected (loadUrl)");
            super.loadUrl(url);
        }
    }
    
    /**
     * The force_cache_clear flag is reset to false in the general prefs before clearing, so after
     * this call the flag reads false whether or not disk files were included.
     */
    public void clearCache(final Context context, final boolean includeDiskFiles) {
        SharedPreferenceHelper.putValueSharedPrefs(context.getApplicationContext()
            ,"com.solrotix.fantasy.lm.general_prefs"
            ,"force_cache_clear"
            ,false);
        LogHelper.d(TAG, "clearCache()");
        super.clearCache(includeDiskFiles);
    }

    class WebChromeListener extends WebChromeClient {
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            LogHelper.i(TAG, "Oh no! " + description);
            Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onConsoleMessage(final String message, final int lineNumber, final String sourceID) {
            LogHelper.i("ChromeClient", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        @Override
        public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
            // Returning true marks the console message as handled by this client, so the WebView
            // does not log it again itself.
            LogHelper.i("ChromeClient", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
            return true;
        }

        @Override
        public void onReachedMaxAppCacheSize(final long requiredStorage, final long quota, final WebStorage.QuotaUpdater quotaUpdater) {
            LogHelper.d(TAG, "MaxAppCacheSize reached");
        }
    }

    /**
     * Reports load errors, watches the web app load checkpoints and opens
     * links other than the application URL in an external application.
     */
    class WebViewListener extends WebViewClient {
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // Every load error, whatever its code, is shown as the same P3_2 network error; the
            // description only reaches the log.
            LogHelper.i(TAG, "Oh no!! " + description);
            NetworkStatusCheck.getInstance();
            NetworkStatusCheck.showNetworkError(getContext(), NetworkError.P3_2);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            LogHelper.i(TAG, "onPageStarted [" + url + "]");
            // This matches the application URL exactly, unlike the prefix test in loadUrl. A URL
            // made of the application URL plus a query string re-initializes the manager there but
            // starts no checkpoint watcher here.
            if (ESPNFantasyApplication.getSingleton().getResourceString(R.string.applicationURL).equals(url)) {
                // Interrupting the previous watcher ends it at its next sleep through the
                // InterruptedException catch, so only the newest watcher keeps running.
                if (mCheckpointThread != null) {
                    mCheckpointThread.interrupt();
                    mCheckpointThread = null;
                }
                mCheckpointThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (true) {
                                final WebAppLoadCheckpoint checkpoint = WebAppLoadManager.getInstance().getNextExecutionCheckpoint();
                                if (checkpoint == null) {
                                    break;
                                }

                                LogHelper.d(TAG, "sleeping for " + checkpoint.getWaitTimeSeconds() + " seconds");
                                // Waits are given in seconds: a checkpoint with a wait of 5 sleeps
                                // for 5000 ms.
                                Thread.sleep(checkpoint.getWaitTimeSeconds()*1000);

                                // Asks the manager again after the sleep. A checkpoint cleared
                                // during the wait gets no error, and the loop moves on to the
                                // next pending checkpoint with its own wait.
                                final WebAppLoadCheckpoint nextExecutionCheckpoint = WebAppLoadManager.getInstance().getNextExecutionCheckpoint();
                                if (checkpoint.equals(nextExecutionCheckpoint)) {
                                    // The checkpoint is marked executed here, on the watcher
                                    // thread, before its error is posted to the main thread.
                                    nextExecutionCheckpoint.setExecuted(true);

                                    // The error is posted to the main looper because this code
                                    // runs on the watcher thread, while showing the error works
                                    // with the view's context on the UI side.
                                    new Handler(Looper.getMainLooper()).post(new CheckpointRunnable(nextExecutionCheckpoint));
                                }
                            }
                        } catch (final InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Carries one checkpoint from the watcher thread to the main thread and shows
                    // that checkpoint's own error rather than P3_2.
                    private class CheckpointRunnable implements Runnable {
                        WebAppLoadCheckpoint checkpoint;
                        CheckpointRunnable(final WebAppLoadCheckpoint checkpoint) {
                            this.checkpoint = checkpoint;
                        }

                        @Override
                        public void run() {
                            if (checkpoint != null) {
                                LogHelper.d(TAG, "checkpoint = " + checkpoint.getName());
                                NetworkStatusCheck.showNetworkError(getContext(), checkpoint.getError());
                            }
                        }
                    }
                });
                mCheckpointThread.start();
            }

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            super.onLoadResource(view, url);

            LogHelper.i(TAG, "onLoadResource [" + url + "]");
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            final boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

            // While offline, every navigation is consumed by returning true and the P3_2 error is
            // shown, so the WebView does not try to load it.
            if (!isConnected) {
                LogHelper.d(TAG, "Not connected (shouldOverrideUrlLoading)");
                NetworkStatusCheck.getInstance();
                NetworkStatusCheck.showNetworkError(getContext(), NetworkError.P3_2);
                return true;
            }
            
            boolean foundURL = false;
            try {
                // new URL succeeds only for a well-formed URL whose protocol java.net knows, such
                // as http or https; any other string leaves foundURL false.
                new URL(url);
                foundURL = true;
            } catch (MalformedURLException ignored) {}

            final boolean isAppUrl = ESPNFantasyApplication.getSingleton().getResourceString(R.string.applicationURL).equals(url);

            // Example: a parsed link to another site opens outside. The exact application URL, or
            // a string that fails to parse, returns false and loads inside this view.
            if (foundURL && !isAppUrl) {
                redirectToExternalApplication(url);
                return true;
            }

            LogHelper.d(TAG, "Connected (shouldOverrideUrlLoading)");
            return false;
        }
    }
        
    public void redirectToExternalApplication(final String url) {
        // No chooser or resolve check is done; if no activity handles the URI, the failure is
        // logged.
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			getContext().startActivity(browserIntent);
		} catch (final ActivityNotFoundException e) {
			LogHelper.d(TAG, "No activity for [" + url + "]");
		}
    }

    /**
     * This field is touched only from onPageStarted, which interrupts and replaces it; it holds
     * the one watcher that a later start of the application URL can stop.
     */
    private Thread mCheckpointThread;
}
