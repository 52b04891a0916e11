/*
 * Logs article web page loads to logcat. The caller stores a start time first, and a finished page
 * is then logged with the time elapsed since that start.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Page load analytics of the article web pages, written to the log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();
    private long browserLoadStartMilli;

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void setBrowserLoadStartMilli(long millis) {
        browserLoadStartMilli = millis;
    }

    public void trackPageStarted(String url) {
        Logger.debug(TAG, "page started: " + url);
    }

    public void trackPageFinished(WebView view, String url, boolean canGoBack) {
        // A start of 0 or less counts as never set and gives -1. Otherwise, a start of 1000 and a
        // finish at 1450 give 450. Nothing here resets the start, so later pages are timed from
        // the same start.
        long elapsed = browserLoadStartMilli > 0 ? System.currentTimeMillis() - browserLoadStartMilli : -1;
        Logger.debug(TAG, "page finished: " + url + " in " + elapsed + " ms, can go back: " + canGoBack);
    }
}
