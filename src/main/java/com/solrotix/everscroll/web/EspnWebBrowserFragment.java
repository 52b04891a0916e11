/*
 * Base for fragments that show a web page in a BrowserWebView. onCreateView inflates the browser
 * layout and turns the browser_url argument into the final browserUrl through the urlHelper steps,
 * flagging special urls and prefetching the result. Loading callbacks show or hide the progress
 * bar, and in hideProgress mode the host activity's progress too. Page errors and HTTP errors both
 * end in showErrorPage, which uses the errorHtml and errorMessage fields set beforehand.
 */
package com.solrotix.everscroll.web;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.solrotix.everscroll.BaseWebFragment;
import com.solrotix.sharedcomponents.R;
import com.solrotix.web.BrowserWebView;
import com.solrotix.web.EspnWebChromeClient;

import unnamed.ArticleHelper;
import unnamed.ArticleHelperProvider;
import unnamed.PerformanceTracker;
import unnamed.ProgressHost;
import unnamed.ProgressListener;
import unnamed.ShareHelper;
import unnamed.WebContentListener;

public abstract class EspnWebBrowserFragment extends BaseWebFragment implements ProgressListener, ShareActionProvider.OnShareTargetSelectedListener, BrowserWebView.BrowserWebViewListener, WebContentListener {
    /**
     * Mutable key; LOCATION_COOKIE copies its value when the class is initialised, so later
     * changes to isoCodeKey do not reach it.
     */
    public static String isoCodeKey = "isoCodeAlpha2";
    public static final String LOCATION_COOKIE = isoCodeKey;
    /**
     * Must be set before onCreateView runs with a url argument, since every url step dereferences
     * it.
     */
    public ArticleHelper urlHelper;
    public FrameLayout container;
    public BrowserWebView webView;
    public ProgressBar progressBar;
    public String browserUrl;
    public String htmlHeader;
    public String htmlFooter;
    /**
     * Either may stay null, which skips that part of the error page.
     */
    public String errorHtml = null;
    public String errorMessage = null;
    public boolean isSpecialUrl;
    public boolean hideProgress;
    public boolean debugLogging;
    public boolean loaded = false;
    public EspnWebChromeClient chromeClient = null;
    public View customView = null;
    public boolean hasShareTarget = false;
    public ShareHelper shareHelper = null;

    public EspnWebBrowserFragment() {
        ArticleHelperProvider.getInstance().getHelper();
        throw null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any load error, whatever its code, shows the error page.
        showErrorPage(view);
    }

    @Override
    public void onPageLoaded() {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (loading) {
            if (!this.hideProgress) {
                // When hideProgress is set, nothing is shown while loading.
                this.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // The host's progress is hidden too, but only in hideProgress mode,
        // because there the host shows progress instead.
        this.progressBar.setVisibility(View.GONE);
        if (this.hideProgress && (getActivity() instanceof ProgressHost)) {
            ((ProgressHost) getActivity()).setProgressVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.webView != null) {
            PerformanceTracker.getInstance();
            System.currentTimeMillis();
            throw null;
        }
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider shareActionProvider, Intent intent) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.container = (FrameLayout) inflater.inflate(R.layout.browser, parent, false);
        if (this.debugLogging) {
            Log.i("NimbleDroidV1", "Scenario.end ArticleWebViewCreated");
        }
        // Arguments are required; without a browser_url entry the url steps are skipped.
        this.browserUrl = getArguments().getString("browser_url");
        if (this.browserUrl != null) {
            // The order is prepare, add the header and footer parameters, then normalize; the
            // special-url check sees the normalized url before any rewrite.
            this.browserUrl = this.urlHelper.prepareUrl(getContext(), this.browserUrl);
            this.browserUrl = this.urlHelper.appendParameters(this.browserUrl, this.htmlHeader, this.htmlFooter);
            this.browserUrl = this.urlHelper.normalizeUrl(this.browserUrl);
            if (this.urlHelper.isSpecialUrl(this.browserUrl)) {
                // Only ever set to true here, never cleared.
                this.isSpecialUrl = true;
            }
            if (!this.urlHelper.isUrlRewriteDisabled()) {
                this.browserUrl = this.urlHelper.rewriteUrl(this.browserUrl);
            }
            // The rewrite may yield null, so the prefetch runs only on a remaining url.
            if (this.browserUrl != null) {
                this.urlHelper.prefetchUrl(this.browserUrl, getContext());
            }
        }
        PerformanceTracker.getInstance();
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PerformanceTracker.getInstance();
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.webView != null) {
            PerformanceTracker.getInstance();
            throw null;
        }
        this.container = null;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        showErrorPage(view);
    }

    public final void showErrorPage(WebView webView) {
        // The two parts are independent: the html replaces the page when set, and the toast shows
        // when a message is set; with neither set, nothing happens.
        if (this.errorHtml != null) {
            webView.loadData(this.errorHtml, "text/html; charset=UTF-8", null);
        }
        if (this.errorMessage != null) {
            Toast.makeText(getActivity(), this.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
