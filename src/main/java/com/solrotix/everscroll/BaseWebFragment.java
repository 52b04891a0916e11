package com.solrotix.everscroll;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.Map;

import unnamed.ArticleScrollListener;
import unnamed.WebContentListener;

/**
 * Base of the article web pages: keeps the page's place in its pager, its request headers and its
 * visibility, and turns the browser web view's events into the page's content events.
 */
public abstract class BaseWebFragment extends Fragment implements WebContentListener, ViewScrollPercentListener {
    /** The page's position in its pager, as the pager gave it. */
    public String position;
    /** The pager's container the page belongs to. */
    public int tabId;
    public String htmlBody;
    public ArticleScrollListener pageListener;
    public Map<String, String> headers;
    public boolean visible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getString("article_position");
            tabId = args.getInt("browser_container_id");
        }
    }

    public abstract Map<String, String> getHeaders();

    public abstract boolean isWebViewResumed();

    public abstract void reloadPage();

    public abstract void onAdVisibilityChanged(boolean isVisible);

    public abstract void onLayoutChanged(boolean isVisible);

    public abstract void onAttachedChanged(boolean isAttached);

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /** What the page is, for its headers and error messages. */
    public String description() {
        return getClass().getSimpleName();
    }

    public void onVisibilityChanged(boolean isVisible) {
        visible = isVisible;
    }

    /** A link opened away from the article hides the page, and coming back shows it again. */
    public void handleLinkOpened(boolean opened) {
        onVisibilityChanged(!opened);
    }

    // The browser web view's events, as the page's content events

    public void onPageStarted(WebView view, String url, boolean doOverrideUrls) {
        onPageStarted(view, url);
    }

    public void onPageFinished(WebView view, String url) {
        onPageFinished(view, url, view.canGoBack());
    }

    public void onOverrideUrl(String targetUrl) {
        onUrlChanged(targetUrl);
    }

    public void onContentHeightReached() {
        onLayoutChanged(true);
    }

    public Map<String, String> getSessionParams() {
        return headers;
    }
}
