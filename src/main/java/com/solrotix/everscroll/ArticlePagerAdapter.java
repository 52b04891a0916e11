/*
 * Turns a host-supplied list of ArticleData into pager pages: getItem builds a WebBrowserFragment
 * for each article with a browserUrl and an empty Fragment otherwise, while a non-empty
 * deeplinkUrl shrinks the pager to one page built from the first article. setPrimaryItem and
 * onPageSelected keep the position fields up to date, hand the showing fragment its listeners,
 * share data and template, record article views and pause or resume web views. Scroll, link and
 * paging callbacks from the fragments are forwarded to the ArticleHelper taken from the provider
 * singleton, or to the PagingListener. The articles field is public and may be null, and the
 * methods that index it check for that first.
 */
package com.solrotix.everscroll;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrotix.articleviewer.EspnArticleViewerFragment;
import com.solrotix.everscroll.utils.ArticleData;
import com.solrotix.everscroll.web.WebBrowserFragment;

import java.util.ArrayList;

import kotlin.Pair;

import unnamed.ArticleHelper;
import unnamed.ArticleHelperProvider;
import unnamed.ArticlePageListener;
import unnamed.ArticleScrollListener;
import unnamed.DebugLog;
import unnamed.ShareHelper;

public class ArticlePagerAdapter extends AbstractStatePageAdapter implements EverScrollPager.PageListener, EspnArticleViewerFragment.LinkListener, ArticleScrollListener {
    /**
     * Static, so shared by every adapter instance: the id of the article whose view onPageSelected
     * last tracked; getItem marks a page as the last article when its id matches.
     */
    public static long lastArticleId;
    /**
     * Set directly by the host and swapped on updates; null is reported by getCount as zero pages.
     */
    public ArrayList<ArticleData> articles;
    public boolean autoPlay;
    public int articleMode;
    public Context context;
    public ArticleHelper analytics;
    public int currentPosition;
    /**
     * Last primary fragment that was a web page or article viewer; onLinkOpened acts on it, and
     * setPrimaryItem compares against it so its first-show work runs once per fragment.
     */
    public Fragment currentFragment;
    public String currentArticleId;
    public ArrayList<Pair<String, String>> extras;
    public FragmentManager fragmentManager;
    public boolean hasPendingLoad;
    /**
     * When non-empty the adapter is in deeplink mode: one page, built from the first article.
     */
    public String deeplinkUrl;
    /**
     * Passed to each web page fragment; cleared only when getItem falls back to an empty Fragment.
     */
    public boolean deeplinkPending;
    /**
     * Set once getItem enters deeplink mode, then reported to trackArticleView.
     */
    public boolean deeplinkOpened;
    /**
     * sourceType and pageType are fixed at 0 by the constructor and copied onto each article
     * viewer fragment that becomes primary.
     */
    public final int sourceType;
    public String template;
    public String sectionName;
    public int pageCount;
    /**
     * Position the pager opened at; scrolls there count as at the start, and trackArticleView is
     * told whether the selected page is this one.
     */
    public int startPosition;
    /**
     * The currentPosition before the last setPrimaryItem call, which onArticleScrolled uses to
     * tell a move back from a move forward.
     */
    public int previousPosition;
    public boolean forceRefresh;
    public int tabId;
    public final int pageType;
    public boolean pagingEnabled;
    public PagingListener visibilityListener;
    public ArticlePageListener pageChangeListener;
    public boolean showComments;
    public boolean showAds;
    public boolean fromNotification;
    /**
     * Running counter moved by onArticleScrolled while on the start page and sent with each scroll
     * event.
     */
    public int offset;
    public boolean trackViews;

    /**
     * Carries no fields; the constructor does not read it, so callers may pass null.
     */
    public static class AdapterConfig {
    }

    /**
     * Told when a page asks to enable or disable swiping; see onPagingChanged.
     */
    public interface PagingListener {
        void setPagingEnabled(boolean enabled);
    }

    public ArticlePagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, AdapterConfig adapterConfig) {
        super(fragmentManager);
        this.analytics = ArticleHelperProvider.getInstance().getHelper();
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.sourceType = 0;
        this.pageType = 0;
    }

    @Override
    public void onArticleScrolled(String eventName, int position, boolean userInitiated) {
        // movedBack is true when the previous position is not below the current one, so staying in
        // place also counts as back. Example: startPosition 2, previousPosition 1, currentPosition
        // 2 gives atStart true and movedBack false, so offset goes up by one; with
        // previousPosition 3 it goes down by one.
        boolean atStart = this.startPosition == this.currentPosition;
        boolean movedBack = this.previousPosition >= this.currentPosition;
        if (atStart) {
            if (movedBack) {
                this.offset--;
            } else {
                this.offset++;
            }
        }
        // userInitiated fills two of the arguments, and hasPendingLoad and trackViews are merged
        // into one flag.
        this.analytics.trackPageScroll(eventName, this.articles, position, userInitiated, atStart, this.autoPlay, this.showComments, this.forceRefresh, this.sectionName, this.pageCount, this.offset, movedBack, this.fromNotification, this.hasPendingLoad || this.trackViews, userInitiated, false, this.extras);
    }

    @Override
    public void onUrlRequested(String url) {
        this.analytics.onUrlRequested(this.context, url);
    }

    /**
     * Adds the helper's app name as an appName query parameter through Uri.Builder, so a url that
     * already has a query gets it after an ampersand. An empty or null url, or one whose text
     * contains appName anywhere, comes back unchanged, which keeps repeated calls from adding it
     * twice.
     */
    public final String appendAppName(String url) {
        if (!TextUtils.isEmpty(url) && !url.contains("appName")) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("appName", this.analytics.getAppName());
            return builder.build().toString();
        }
        return url;
    }

    @Override
    public Fragment getItem(int position) {
        // In deeplink mode every position gets the first article's page, since getCount reports
        // one page; if that article lacks a browserUrl, the normal lookup by position below runs
        // instead.
        if (!TextUtils.isEmpty(this.deeplinkUrl) && this.articles != null) {
            DebugLog.log("deeplink", "url: " + this.deeplinkUrl);
            this.deeplinkOpened = true;
            if (!this.articles.isEmpty() && this.articles.get(0) != null) {
                ArticleData article = this.articles.get(0);
                if (article != null && !TextUtils.isEmpty(article.browserUrl)) {
                    // Ids of zero or below are sent as a null article id.
                    String articleId = article.id > 0 ? String.valueOf(article.id) : null;
                    boolean isLastArticle = article.id == lastArticleId;
                    // The position goes in as a string; onPageSelected parses each fragment's
                    // position field back to an integer to compare it with the selected page.
                    return WebBrowserFragment.newInstance(article, appendAppName(article.browserUrl), true, articleId, true, true, true, true, this.deeplinkPending, String.valueOf(position), this.pagingEnabled, this.tabId, true, this.analytics.getWidgetId(), this.analytics.getBrowserSetting(), this.showAds, isLastArticle);
                }
            }
        }
        ArrayList<ArticleData> currentArticles = this.articles;
        // A null list, a position past the end or an article without a browserUrl all end in the
        // blank Fragment below.
        if (currentArticles != null && currentArticles.size() > position) {
            ArticleData article = this.articles.get(position);
            if (!TextUtils.isEmpty(article.browserUrl)) {
                String articleId = article.id > 0 ? String.valueOf(article.id) : null;
                boolean isLastArticle = article.id == lastArticleId;
                return WebBrowserFragment.newInstance(article, appendAppName(article.browserUrl), true, articleId, true, true, true, true, this.deeplinkPending, String.valueOf(position), this.pagingEnabled, this.tabId, true, this.analytics.getWidgetId(), this.analytics.getBrowserSetting(), this.showAds, isLastArticle);
            }
        }
        // Falling back clears deeplinkPending, so pages created afterwards are built without it.
        this.deeplinkPending = false;
        return new Fragment();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Nothing runs, not even the superclass call, while the list is null or empty.
        ArrayList<ArticleData> currentArticles = this.articles;
        if (currentArticles != null && currentArticles.size() > 0) {
            // Negative positions are clamped to the first page.
            if (position < 0) {
                position = 0;
            }
            // Updated on every call, including repeat calls for the same page, where previous
            // equals current and onArticleScrolled then judges the move as back.
            this.previousPosition = this.currentPosition;
            this.currentPosition = position;
            // The first time an article viewer becomes primary, remember its article id and load
            // its recommendation widget with the template filled from the article's canonical url,
            // or from deeplinkUrl when the list check fails.
            if (this.currentFragment != object && (object instanceof EspnArticleViewerFragment)) {
                EspnArticleViewerFragment viewerFragment = (EspnArticleViewerFragment) object;
                this.currentFragment = viewerFragment;
                if (this.articles != null && !this.articles.isEmpty() && this.articles.size() >= position) {
                    this.currentArticleId = String.valueOf(this.articles.get(position).id);
                    viewerFragment.loadOutbrain(buildTemplate(this.template, this.articles.get(position).canonicalUrl));
                } else {
                    viewerFragment.loadOutbrain(buildTemplate(this.template, this.deeplinkUrl));
                }
            }
            // These settings are reapplied on every call, so the viewer's scroll state is reset
            // each time it becomes primary.
            if (object != null && (object instanceof EspnArticleViewerFragment)) {
                EspnArticleViewerFragment viewerFragment = (EspnArticleViewerFragment) object;
                viewerFragment.linkListener = this;
                viewerFragment.pageType = this.pageType;
                viewerFragment.sourceType = this.sourceType;
                viewerFragment.articleMode = this.articleMode;
                viewerFragment.scrollOffset = 0;
                viewerFragment.hasScrolled = false;
            }
            // A newly primary web page fragment only records its article id here; its listeners
            // are set below.
            if (this.currentFragment != object && (object instanceof WebBrowserFragment)) {
                this.currentFragment = (WebBrowserFragment) object;
                if (this.articles != null && !this.articles.isEmpty() && this.articles.size() >= position) {
                    this.currentArticleId = String.valueOf(this.articles.get(position).id);
                }
            }
            // Share title and link default to empty strings when the article at this position is
            // null, and the share helper is wired only if the fragment has one.
            if (object instanceof WebBrowserFragment) {
                WebBrowserFragment webBrowserFragment = (WebBrowserFragment) object;
                String shareLink = "";
                String shareTitle = (this.articles == null || this.articles.isEmpty() || this.articles.get(position) == null) ? "" : this.articles.get(position).shareTitle;
                ArrayList<ArticleData> loadedArticles = this.articles;
                if (loadedArticles != null && !loadedArticles.isEmpty() && this.articles.get(position) != null) {
                    shareLink = this.articles.get(position).shareLink;
                }
                String articleId = this.currentArticleId;
                webBrowserFragment.pageListener = this;
                webBrowserFragment.articleId = articleId;
                ShareHelper shareHelper = webBrowserFragment.shareHelper;
                if (shareHelper != null) {
                    shareHelper.listener = this;
                    shareHelper.articleId = articleId;
                    shareHelper.shareTitle = shareTitle;
                    shareHelper.shareLink = shareLink;
                }
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void onLinkClicked(String url) {
        this.analytics.onLinkClicked(url);
    }

    @Override
    public void onLinkOpened(boolean clicked) {
        Fragment fragment = this.currentFragment;
        if (fragment instanceof WebBrowserFragment) {
            ((WebBrowserFragment) fragment).handleLinkOpened(true);
        }
    }

    @Override
    public void onPageScrolled(int position, int offsetPixels) {
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * Nothing is written to the saved state, and restoreState ignores what it is given.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void onPageSelected(int position, boolean notifyListener) {
        // Positions at or past the end of the list are ignored.
        ArrayList<ArticleData> currentArticles = this.articles;
        if (currentArticles != null && position < currentArticles.size()) {
            ArrayList<ArticleData> loadedArticles = this.articles;
            if (loadedArticles != null) {
                ArticleData article = loadedArticles.get(position);
                ArticleData firstArticle = this.articles.get(0);
                // When the selected entry has the same id as the first entry, it takes the first
                // entry's headline and summary.
                if (article != null && firstArticle != null && article.id == firstArticle.id) {
                    article.headline = firstArticle.headline;
                    article.summary = firstArticle.summary;
                }
                if (article != null) {
                    // A view is tracked only when the id differs from the static lastArticleId, so
                    // selecting ids 5, 5, 7, 5 tracks three views; the seen mark is sent every
                    // time.
                    if (lastArticleId != article.id) {
                        this.analytics.trackArticleView(this.context, article, this.startPosition == position, this.sectionName, this.deeplinkOpened, false, this.showComments);
                        lastArticleId = article.id;
                    }
                    this.analytics.markArticleSeen(article.id, false);
                }
            }
            ArticlePageListener listener = this.pageChangeListener;
            if (listener != null && notifyListener) {
                listener.onPageChanged(position);
            }
            // Only the selected page and the one after it keep their web views running
            for (Fragment fragment : this.fragmentManager.getFragments()) {
                if (fragment instanceof WebBrowserFragment) {
                    WebBrowserFragment webBrowserFragment = (WebBrowserFragment) fragment;
                    if (webBrowserFragment.webView != null) {
                        // With page 3 selected in this tab, page 3 resumes, page 2 pauses, and
                        // page 4 pauses in this branch and then resumes below; pages of other tabs
                        // are left alone.
                        if (position != Integer.valueOf(webBrowserFragment.position).intValue() && this.tabId == webBrowserFragment.tabId) {
                            webBrowserFragment.webView.onPause();
                        } else if (this.tabId == webBrowserFragment.tabId) {
                            webBrowserFragment.webView.onResume();
                        }
                        if (Integer.valueOf(webBrowserFragment.position).intValue() == position + 1 && this.tabId == webBrowserFragment.tabId) {
                            webBrowserFragment.webView.onResume();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPagingChanged(boolean enabled) {
        // Does nothing until a visibilityListener has been assigned.
        PagingListener pagingListener = this.visibilityListener;
        if (pagingListener != null) {
            pagingListener.setPagingEnabled(enabled);
        }
    }

    @Override
    public int getCount() {
        // A deeplinked article is shown as a single page
        if (!TextUtils.isEmpty(this.deeplinkUrl)) {
            return 1;
        }
        ArrayList<ArticleData> currentArticles = this.articles;
        if (currentArticles != null) {
            return currentArticles.size();
        }
        return 0;
    }

    /**
     * Fills the two placeholders in the template, replacing every data-src and data-widget-id
     * attribute that starts with %@ by the article url and the helper's widget id. For
     * data-src="%@" and url U the result holds data-src="U". An empty template gives an empty
     * string, and a null url is written as the text null.
     */
    public final String buildTemplate(String template, String articleUrl) {
        if (TextUtils.isEmpty(template)) {
            return "";
        }
        String widgetId = this.analytics.getWidgetId();
        return template.replace("data-src=\"%@", "data-src=\"" + articleUrl).replace("data-widget-id=\"%@", "data-widget-id=\"" + widgetId);
    }
}
