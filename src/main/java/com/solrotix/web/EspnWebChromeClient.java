/*
 * Swaps the browser for a page's full-screen view and back. initClient must run before the first
 * onShowCustomView, which uses mFullscreenLayout without a check; the ad container and extra view
 * are optional. mCustomView doubles as the flag that a view is showing, and mCustomViewCallback is
 * kept so the page can be told when that view goes away.
 */
package com.solrotix.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * The browser's chrome client: a page's full-screen view (a video) is shown in the full-screen
 * layout over the web view and the ad container, and hidden again when the page or the back key
 * closes it.
 */
public class EspnWebChromeClient extends WebChromeClient {

    private final Activity mActivity;
    private final BrowserWebView mBrowserWebView;
    private View mCustomView;
    private FrameLayout mFullscreenLayout;
    private ViewGroup mAdContainer;
    private View mExtraView;
    private CustomViewCallback mCustomViewCallback;

    public EspnWebChromeClient(Activity activity, BrowserWebView browserWebView) {
        mActivity = activity;
        mBrowserWebView = browserWebView;
    }

    /**
     * A non-null customView passed here makes later onShowCustomView calls refuse until
     * onHideCustomView clears it.
     */
    public void initClient(View customView, FrameLayout fullscreenLayout, ViewGroup adContainer, View extraView) {
        mCustomView = customView;
        mFullscreenLayout = fullscreenLayout;
        mAdContainer = adContainer;
        mExtraView = extraView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a view is already shown is refused by telling the page at once
        // that its view is hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCustomViewCallback = callback;
        setBrowserVisibility(View.GONE);
        mFullscreenLayout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mFullscreenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        // Teardown order: the view is removed and the layout hidden before the browser comes back.
        // The page's callback fires last and is then cleared, so it is called only once.
        mFullscreenLayout.removeView(mCustomView);
        mFullscreenLayout.setVisibility(View.GONE);
        mCustomView = null;
        setBrowserVisibility(View.VISIBLE);
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }

    private void setBrowserVisibility(int visibility) {
        mBrowserWebView.setVisibility(visibility);
        if (mAdContainer != null) {
            mAdContainer.setVisibility(visibility);
        }
        if (mExtraView != null) {
            mExtraView.setVisibility(visibility);
        }
    }
}
