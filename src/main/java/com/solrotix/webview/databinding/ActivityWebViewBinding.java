/*
 * Binds the web view activity layout: bind finds the ComposeView and WebView children under the
 * root and wraps all three in one holder, whose getRoot returns the root. The lookup order is
 * fixed, composeView first, so when both children are absent the error names composeView.
 */
package com.solrotix.webview.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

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

    /**
     * rootView must itself be a FrameLayout, or the cast in the return throws ClassCastException
     * after both lookups succeed.
     */
    public static ActivityWebViewBinding bind(View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = com.evtetec.paywall.R.id.composeView;
            ComposeView composeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = com.evtetec.paywall.R.id.webView;
            WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new ActivityWebViewBinding((FrameLayout) rootView, composeView, webView);
        }
        // This is reached only through a break, so id still holds the resource id of the child
        // that was not found, and that id is turned into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
