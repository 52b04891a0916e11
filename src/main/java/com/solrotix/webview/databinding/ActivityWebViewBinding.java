package com.solrotix.webview.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

/**
 * View binding for the web view activity; the root is the outer FrameLayout that holds both the
 * compose view and the web view.
 */
public final class ActivityWebViewBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView composeView;
    public final FrameLayout rootView;
    public final WebView webView;

    public ActivityWebViewBinding(FrameLayout rootView, ComposeView composeView, WebView webView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
