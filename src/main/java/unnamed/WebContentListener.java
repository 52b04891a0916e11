/*
 * Callbacks for one listener: page start, page finish with whether the web view can go back, URL
 * changes, and load errors reported as an error code or an HTTP response.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Load events of an article's web content.
 */
public interface WebContentListener {
    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url, boolean canGoBack);

    void onUrlChanged(String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
}
