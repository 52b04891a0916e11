/*
 * javax Provider that returns the WebView on top of the view's webViewStack, read again on every
 * get so it follows pushes and pops on the stack.
 */
package com.solrotix.fantasy.activity.browser.view;

import android.webkit.WebView;

import com.evtetec.extension.collections.StackSafePeekKt;

import javax.inject.Provider;

public final class WebViewProvider implements Provider<WebView> {
    public final WebBrowserView browserView;

    public WebViewProvider(WebBrowserView browserView) {
        this.browserView = browserView;
    }

    @Override
    public final WebView get() {
        return StackSafePeekKt.safePeek(this.browserView.webViewStack);
    }
}
