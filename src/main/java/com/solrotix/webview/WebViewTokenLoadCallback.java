/*
 * Receives the loaded token as an RxJava Consumer of String and opens the web view fragment with
 * it, forwarding the url, title, clearHistory, requiresAuth and path captured at construction.
 */
package com.solrotix.webview;

import io.reactivex.functions.Consumer;

public final class WebViewTokenLoadCallback implements Consumer<String> {
    public final WebViewActivity activity;
    public final boolean clearHistory;
    public final String path;
    public final boolean requiresAuth;
    public final String title;
    public final String url;

    public WebViewTokenLoadCallback(WebViewActivity activity, String url, boolean clearHistory, String title, boolean requiresAuth, String path) {
        this.activity = activity;
        this.url = url;
        this.clearHistory = clearHistory;
        this.title = title;
        this.requiresAuth = requiresAuth;
        this.path = path;
    }

    @Override
    public final void accept(String it) {
        String token = it;
        int unsetCode = WebViewActivity.UNSET_CODE;
        // The token goes second, between url and title, which is the same slot the error path
        // fills with null.
        this.activity.showWebViewFragment(this.url, token, this.title, this.clearHistory, this.requiresAuth, this.path);
    }
}
