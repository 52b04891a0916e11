/*
 * Handles a failed token lookup for the web view as an RxJava Consumer of Throwable: it logs
 * "Missing auth token" and still opens the page, with no token. It holds the same page arguments
 * as WebViewTokenLoadCallback, so both outcomes call showWebViewFragment with matching url, title,
 * history, auth and path values.
 */
package com.solrotix.webview;

import com.evtetec.log.DevLog;

import io.reactivex.functions.Consumer;

public final class WebViewMissingTokenCallback implements Consumer<Throwable> {
    public final WebViewActivity activity;
    public final boolean clearHistory;
    public final String path;
    public final boolean requiresAuth;
    public final String title;
    public final String url;

    public WebViewMissingTokenCallback(WebViewActivity activity, String url, boolean clearHistory, String title, boolean requiresAuth, String path) {
        this.activity = activity;
        this.url = url;
        this.clearHistory = clearHistory;
        this.title = title;
        this.requiresAuth = requiresAuth;
        this.path = path;
    }

    @Override
    public final void accept(Throwable it) {
        Throwable error = it;
        int unsetCode = WebViewActivity.UNSET_CODE;
        DevLog.INSTANCE.getInfo().invoke("Missing auth token");
        WebViewActivity webViewActivity = this.activity;
        String url = this.url;
        boolean clearHistory = this.clearHistory;
        boolean requiresAuth = this.requiresAuth;
        // The Throwable is not passed on, and null fills the token slot.
        webViewActivity.showWebViewFragment(url, null, this.title, clearHistory, requiresAuth, this.path);
    }
}
