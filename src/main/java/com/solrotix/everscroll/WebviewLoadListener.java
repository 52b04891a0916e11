/*
 * Callback contract for WebView page-load start, completion and errors; GameDetailsWebViewClient
 * calls all three.
 */
package com.solrotix.everscroll;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebviewLoadListener {
    void onLoadStarted(WebView view, String url);
    void onLoadComplete(WebView view, String url);
    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
}
