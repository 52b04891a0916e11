/*
 * A view binding for the article web-view layout. bind finds the article container, the web view
 * and the full-screen container under a root FrameLayout and stores them, with the root, in final
 * fields. getRoot returns that root. The lookups run in a fixed order and stop at the first child
 * that is missing.
 */
package com.solrotix.articleviewer.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrotix.fantasy.lm.football.R;

public final class ArticleWebViewBinding implements ViewBinding {
    public final FrameLayout articleViewerContainer;
    public final FrameLayout fullScreenContainer;
    public final FrameLayout rootView;
    public final WebView webView;

    public ArticleWebViewBinding(FrameLayout rootView, FrameLayout articleViewerContainer, WebView webView, FrameLayout fullScreenContainer) {
        this.rootView = rootView;
        this.articleViewerContainer = articleViewerContainer;
        this.webView = webView;
        this.fullScreenContainer = fullScreenContainer;
    }

    public static ArticleWebViewBinding bind(View rootView) {
        int id;
        // id always holds the most recently looked-up id, so the thrown error names the first view
        // that was not found.
        id = R.id.articleViewerContainer;
        FrameLayout articleViewerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (articleViewerContainer != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.fullScreenContainer;
                FrameLayout fullScreenContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (fullScreenContainer != null) {
                    // The cast throws ClassCastException when the root is not a FrameLayout.
                    return new ArticleWebViewBinding((FrameLayout) rootView, articleViewerContainer, webView, fullScreenContainer);
                }
            }
        }
        // For example, if the web view is absent, id is still R.id.webView, and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
