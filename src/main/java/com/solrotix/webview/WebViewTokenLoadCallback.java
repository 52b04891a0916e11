package com.solrotix.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback for a token fetch: opens the web view with the fetched token and the
 * destination captured at construction.
 */
public final class WebViewTokenLoadCallback implements Function1 {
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

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        // The token arrives as an untyped argument, so a non-String value fails this cast with a
        // ClassCastException before any fragment is shown.
        String token = (String) it;
        int unsetCode = WebViewActivity.UNSET_CODE;
        this.activity.showWebViewFragment(this.url, token, this.title, this.clearHistory, this.requiresAuth, this.path);
        return Unit.a;
    }
}
