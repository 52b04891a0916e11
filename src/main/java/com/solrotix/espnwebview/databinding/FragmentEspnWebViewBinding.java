/*
 * Binds the fragment_espn_web_view layout to typed fields: inflate checks that the web view, app
 * bar and toolbar are all present, but the binding keeps only the root LinearLayout and the web
 * view.
 */
package com.solrotix.espnwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrotix.fantasy.lm.football.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentEspnWebViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in inflate means the layout's top view must be a LinearLayout.
     */
    public final LinearLayout rootView;
    public final WebView espnWebView;

    public FragmentEspnWebViewBinding(LinearLayout rootView, WebView espnWebView) {
        this.rootView = rootView;
        this.espnWebView = espnWebView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentEspnWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false so the parent only supplies layout params; the
        // view is added by hand below only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_espn_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id is reassigned before each lookup so the exception names the first view not found; for
        // example, if the toolbar alone is absent, the message carries the toolbar's resource
        // name.
        int id = R.id.espnWebView;
        WebView espnWebView = (WebView)ViewBindings.findChildViewById(root, id);
        if (espnWebView != null) {
            id = R.id.espnWebViewAppBar;
            AppBarLayout espnWebViewAppBar = (AppBarLayout)ViewBindings.findChildViewById(root, id);
            // The app bar and toolbar are only checked for presence and are not stored.
            if (espnWebViewAppBar != null) {
                id = R.id.espnWebViewToolbar;
                Toolbar espnWebViewToolbar = (Toolbar)ViewBindings.findChildViewById(root, id);
                if (espnWebViewToolbar != null) {
                    return new FragmentEspnWebViewBinding((LinearLayout)root, espnWebView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
