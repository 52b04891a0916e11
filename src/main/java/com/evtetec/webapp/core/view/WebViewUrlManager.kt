package com.evtetec.webapp.core.view

/**
 * This interface defines methods for managing the WebView's currently loaded URL.
 * It provides functionality to get and set the current URL that the WebView is displaying.
 */
public interface WebViewUrlManager {
    /**
     * Gets or sets the current URL of the WebView.
     */
    public var currentWebViewUrl: String?
}
