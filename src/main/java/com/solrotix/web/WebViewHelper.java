/*
 * Callbacks given to a BrowserWebView through setHelper. The browser activity turns navigation and
 * loading changes into menu refreshes, and load errors into custom HTML or toasts.
 */
package com.solrotix.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Contains all of the WebView interface logic
 * 
 *
 */
public interface WebViewHelper {
	public void showBrowser(String url);
	public void closeBrowser();
	public void setBackEnabled(boolean goBack);
	public void setForwardEnabled(boolean forwardEnabled);
	/**
	 * The abstract browser activity does not implement this or onLoginStatusChanged, so a concrete
	 * subclass must.
	 */
	public boolean useAboutBlankOnPause();
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
	public void setLoadingAnimationVisibility(boolean loading);
	void onLoginStatusChanged(boolean isLoggedIn);
}
