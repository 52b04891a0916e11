/*
 * Holds the views of the fragment_web_browser layout and builds them in one pass: inflate inflates
 * the layout, optionally attaches it, then looks up each required child by id in a fixed order.
 * The first lookup that returns null stops construction with an exception naming that id.
 * Otherwise every found view goes to the constructor, and getRoot hands back the CoordinatorLayout
 * root.
 */
package com.solrotix.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrotix.fantasy.activity.browser.view.PlayerCardOverlayView;
import com.solrotix.fantasy.lm.football.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWebBrowserBinding implements ViewBinding {
    /**
     * The inflated root cast to CoordinatorLayout; getRoot returns it, so it is what callers add
     * to the screen.
     */
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView homeWebView;
    public final ComposeView loadingIndicator;
    public final PlayerCardOverlayView playerCardOverlay;
    public final ConstraintLayout reloadingScreen;
    public final TextView reloadingText;
    public final WebView externalWebView;

    public FragmentWebBrowserBinding(CoordinatorLayout rootLayout, Toolbar toolbar, WebView homeWebView, ComposeView loadingIndicator, PlayerCardOverlayView playerCardOverlay, ConstraintLayout reloadingScreen, TextView reloadingText, WebView externalWebView) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.homeWebView = homeWebView;
        this.loadingIndicator = loadingIndicator;
        this.playerCardOverlay = playerCardOverlay;
        this.reloadingScreen = reloadingScreen;
        this.reloadingText = reloadingText;
        this.externalWebView = externalWebView;
    }

    public static FragmentWebBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than the parent, which the binding needs; attaching is then done by hand, and a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_web_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // i always holds the id being looked up right now, so when a lookup fails the message
        // names that view; for example, if the toolbar is missing, i is espnPageToolbar when the
        // throw is reached.
        int i = R.id.espnPageAppBar;
        // The app bar is only required to exist; it is not stored in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(root, R.id.espnPageAppBar)) != null) {
            i = R.id.espnPageToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.espnPageToolbar);
            if (toolbar != null) {
                i = R.id.homeWebView;
                WebView homeWebView = (WebView) ViewBindings.findChildViewById(root, R.id.homeWebView);
                if (homeWebView != null) {
                    // This id comes from a different package's R class than the other lookups.
                    i = com.evtetec.paywall.R.id.loadingIndicator;
                    ComposeView loadingIndicator = (ComposeView) ViewBindings.findChildViewById(root, com.evtetec.paywall.R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        i = R.id.player_card_overlay;
                        PlayerCardOverlayView playerCardOverlay = (PlayerCardOverlayView) ViewBindings.findChildViewById(root, R.id.player_card_overlay);
                        if (playerCardOverlay != null) {
                            i = R.id.webBrowserReloadingScreen;
                            ConstraintLayout reloadingScreen = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.webBrowserReloadingScreen);
                            if (reloadingScreen != null) {
                                i = R.id.webBrowserReloadingText;
                                TextView reloadingText = (TextView) ViewBindings.findChildViewById(root, R.id.webBrowserReloadingText);
                                if (reloadingText != null) {
                                    i = R.id.webViewExternalEspnPage;
                                    WebView externalWebView = (WebView) ViewBindings.findChildViewById(root, R.id.webViewExternalEspnPage);
                                    if (externalWebView != null) {
                                        // Reached only when all seven lookups succeeded; the cast
                                        // throws ClassCastException if the layout's root is not a
                                        // CoordinatorLayout.
                                        return new FragmentWebBrowserBinding((CoordinatorLayout) root, toolbar, homeWebView, loadingIndicator, playerCardOverlay, reloadingScreen, reloadingText, externalWebView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check; getResourceName turns the recorded int
        // id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
