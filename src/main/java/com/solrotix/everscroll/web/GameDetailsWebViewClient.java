/*
 * WebView client for game-detail pages. Navigation to recognized hosts stays in the view, and
 * other links go to the data provider's mini browser. Page start records the scroll position and
 * shows the progress indicator. Page finish hides the indicator, restores that position when
 * scrolling is enabled, asks a UiUpdateListener parent for a title and notifies the load listener.
 * The int-code error callback blanks the page and posts a network-error event; the request-based
 * one forwards to the load listener.
 */
package com.solrotix.everscroll.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrotix.everscroll.EverscrollDataProviderInterface;
import com.solrotix.everscroll.EverscrollManager;
import com.solrotix.everscroll.UiUpdateListener;
import com.solrotix.everscroll.utils.EBNetworkError;
import com.solrotix.everscroll.utils.EverscrollUtilsKt;
import com.solrotix.everscroll.utils.ProgressIndicatorManager;
import com.solrotix.sharedcomponents.R;

import java.lang.ref.WeakReference;

/**
 * Default EverScroll WebView Client
 */
public class GameDetailsWebViewClient extends WebViewClient {

    /**
     * Null when the no-argument constructor is used, which disables mini-browser opening and error
     * events.
     */
    private WeakReference<Fragment> mParent;
    private ProgressIndicatorManager mProgressIndicatorManager;

    /**
     * Captured in onPageStarted and reapplied in onPageFinished, so a reload keeps the reader's
     * place.
     */
    private int mScrollX = 0;
    private int mScrollY = 0;
    /**
     * Defaults to true; only the three-argument constructor can turn restoring off.
     */
    private boolean mIsNeedToScroll = true;

    private static final String ESPN_DOMAIN = "espn";
    private static final String CRICINFO_DOMAIN = "cricinfo";
    private static final String GO_DOMAIN = "go";

    private WebviewLoadListener webLoadingListener;

    public GameDetailsWebViewClient() {

    }

    public GameDetailsWebViewClient(Fragment fragment) {
        mParent = new WeakReference<>(fragment);
    }

    /**
     * Fetched once when the instance is constructed, so a provider set on EverscrollManager
     * afterwards is not seen by this client.
     */
    final EverscrollDataProviderInterface dataProvider = EverscrollManager.getInstance().getDataProvider();

    public GameDetailsWebViewClient(Fragment fragment, ProgressIndicatorManager manager, boolean shouldScroll) {
        mParent = new WeakReference<>(fragment);
        mProgressIndicatorManager = manager;
        mIsNeedToScroll = shouldScroll;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            updateParamAfterUrlRedirect(view, url);
            return false;
        }
        if (!isInternalHost(EverscrollUtilsKt.getHostName(url))) {
            loadMiniBrowserWithURLAndAd(url, null);
            return true;
        } else {
            updateParamAfterUrlRedirect(view, url);
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null && request.getUrl() != null && !isInternalHost(request.getUrl().getHost()) && !dataProvider.isDebugBuild()) {
            loadMiniBrowserWithURLAndAd(request.getUrl().toString(), null);
            return true;
        } else {
            // Returning false lets the WebView load the URL itself; the redirect step may also
            // start a load of a rewritten URL.
            updateParamAfterUrlRedirect(view, request.getUrl().toString());
            return false;
        }
    }

    /**
     * Set the WebviewLoadListener listener to look for the loading status
     *
     * @param listener
     */
    public void setWebLoadingListener(WebviewLoadListener listener) {
        this.webLoadingListener = listener;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mProgressIndicatorManager != null) {
            mProgressIndicatorManager.hideProgressIndicator();
        }
        // Reapplies the offsets captured at page start and refocuses the view.
        if (mIsNeedToScroll) {
            view.scrollTo(mScrollX, mScrollY);
            view.requestFocus();
        }
        if (mParent != null) {
            Object fragment = mParent.get();
            // Only a parent fragment implementing UiUpdateListener is asked to set its title.
            if (fragment instanceof UiUpdateListener) {
                ((UiUpdateListener) fragment).setPageTitle();
            }
        }

        // Pass loading completion results to listener
        if (webLoadingListener != null) {
            webLoadingListener.onLoadComplete(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mProgressIndicatorManager != null) {
            mProgressIndicatorManager.hideProgressIndicator();
        }
        // Blanks the page and posts the could_not_connect message only while the fragment is still
        // alive.
        if (mParent != null && mParent.get() != null) {
            view.loadUrl("about:blank");
            dataProvider.sendErrorEventBus(new EBNetworkError(dataProvider.getApplicationContext().getString(R.string.could_not_connect)));
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Pass the error to listener
        if (webLoadingListener != null) {
            webLoadingListener.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Read before the new page replaces the content, for onPageFinished to restore.
        mScrollX = view.getScrollX();
        mScrollY = view.getScrollY();
        if (mProgressIndicatorManager != null) {
            mProgressIndicatorManager.showProgressIndicator();
        }
        // Pass loading start data to listener
        if(webLoadingListener != null){
            webLoadingListener.onLoadStarted(view, url);
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Takes the second-to-last label, or the third-to-last under a two-letter country suffix after
     * co or com, and matches it case-sensitively. Example: "news.example.co.uk" gives labels news,
     * example, co, uk; "co" shifts to "example", which matches nothing, so the result is false. A
     * single label such as "localhost" gives false.
     */
    public boolean isInternalHost(String host) {
        if (TextUtils.isEmpty(host)) return false;
        String[] labels = host.split("\\.");
        int last = labels.length - 1;
        if (last < 1) return false;
        String name = labels[last - 1];
        // A country site (a name under .co.uk or .com.au) names itself one label further left.
        if (last >= 2 && labels[last].length() == 2 && (name.equals("co") || name.equals("com"))) {
            name = labels[last - 2];
        }
        return name.equals(ESPN_DOMAIN) || name.equals(CRICINFO_DOMAIN) || name.equals(ESPN_DOMAIN + CRICINFO_DOMAIN)
                || name.equals(GO_DOMAIN);
    }

    /**
     * Without a live fragment that has a context, the link is dropped and nothing opens.
     */
    public void loadMiniBrowserWithURLAndAd(String url, String adUrl) {
        if (mParent != null && mParent.get() != null && mParent.get().getContext() != null) {
            dataProvider.loadMiniBrowserWithURLAndAd(mParent.get().getContext(), url, adUrl);
        }
    }

    private void updateParamAfterUrlRedirect(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            String updatedUrl = dataProvider.appendAdBlock(url);
            // The rewritten URL is loaded only when it contains "_adblock"; otherwise the original
            // navigation proceeds unchanged.
            if (updatedUrl.contains("_adblock")) {
                view.loadUrl(updatedUrl);
            }
        }
    }
}
