package com.solrotix.articleviewer.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Typed view references for the article web view layout.
 */
public final class ArticleWebViewBinding implements ViewBinding {
    public final FrameLayout fullScreenContainer;
    public final FrameLayout rootView;
    public final WebView webView;

    public ArticleWebViewBinding(FrameLayout rootView, WebView webView, FrameLayout fullScreenContainer) {
        this.rootView = rootView;
        this.webView = webView;
        this.fullScreenContainer = fullScreenContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
