package com.solrotix.fantasy.activity.browser.view;

import android.app.Activity;

import com.solrotix.fantasy.router.ArticleRouter;
import com.solrotix.webview.WebViewIntents;

import io.reactivex.functions.Action;

/**
 * Variant 0 expects a CincoWebEngine and pushes a LoadEspnWebView action; any other variant expects
 * an ArticleRouter and opens the URL.
 */
public final class BrowserActionRunnable implements Action {
    // Selects which action this runnable performs.
    public final int variant;
    public final Object target;
    public final String url;

    public BrowserActionRunnable(String str, int i, Object obj) {
        this.variant = i;
        this.target = obj;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((CincoWebEngine) this.target).actions.onNext(new BrowserAction.LoadEspnWebView(this.url));
                return;
            default:
                Activity activity = ((ArticleRouter) this.target).activity;
                // The number 188 is passed through to the intent builder as it stands.
                activity.startActivity(WebViewIntents.createIntent(188, activity, this.url));
                return;
        }
    }
}
