package com.solrotix.everscroll.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Callbacks for web page loading events of a preloaded game webview.
 */
public interface WebviewLoadListener {
    void onLoadStarted(WebView view, String url);
    /**
     * The url is the page that finished; preload callers compare it with their preload url to
     * detect the first completion.
     */
    void onLoadComplete(WebView view, String url);
    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
}
