/*
 * Forwards WebView callbacks to two optional collaborators kept on BrowserWebView: helper, which
 * drives the loading animation, back and forward state and main-frame error display, and
 * mWebLoadingListener, which hears starts, finishes, errors and overridden URLs. Every callback
 * checks each collaborator for null, so neither has to be set. The doOverrideUrls flag decides
 * whether a navigation goes to the listener instead of the web view.
 */
package com.solrotix.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The browser web view's client: it passes page starts, finishes, errors and overridden links on to
 * the web view's loading listener and helper.
 */
public class BrowserWebViewClient extends WebViewClient {

    private final BrowserWebView mBrowserWebView;

    public BrowserWebViewClient(BrowserWebView browserWebView) {
        mBrowserWebView = browserWebView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mBrowserWebView.helper != null) {
            mBrowserWebView.helper.setLoadingAnimationVisibility(true);
        }
        if (mBrowserWebView.mWebLoadingListener != null) {
            mBrowserWebView.mWebLoadingListener.onPageStarted(view, url, mBrowserWebView.doOverrideUrls);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set on every finish, whatever visibility the view had before, so the finished page is
        // shown.
        view.setVisibility(android.view.View.VISIBLE);
        if (mBrowserWebView.helper != null) {
            mBrowserWebView.helper.setLoadingAnimationVisibility(false);
            // Back and forward state is read once the load has ended, when the history includes
            // the finished page.
            mBrowserWebView.helper.setBackEnabled(view.canGoBack());
            mBrowserWebView.helper.setForwardEnabled(view.canGoForward());
        }
        if (mBrowserWebView.mWebLoadingListener != null) {
            mBrowserWebView.mWebLoadingListener.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both conditions are needed: returning true with no listener would drop the navigation
        // with nothing handling it. When false is returned, the web view loads the URL itself.
        if (mBrowserWebView.doOverrideUrls && mBrowserWebView.mWebLoadingListener != null) {
            mBrowserWebView.mWebLoadingListener.onOverrideUrl(request.getUrl().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mBrowserWebView.mWebLoadingListener != null) {
            mBrowserWebView.mWebLoadingListener.onReceivedError(view, request, error);
        }
        // Sub-resource failures such as images or scripts reach only the listener. The helper's
        // error display is kept to the main frame, so one broken resource does not replace the
        // page.
        if (mBrowserWebView.helper != null && request.isForMainFrame()) {
            mBrowserWebView.helper.onReceivedError(view, error.getErrorCode(),
                    String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // The same main-frame rule applies to HTTP error responses, which here reach only the
        // helper.
        if (mBrowserWebView.helper != null && request.isForMainFrame()) {
            mBrowserWebView.helper.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
