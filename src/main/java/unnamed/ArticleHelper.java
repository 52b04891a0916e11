package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;

import com.evtetec.share.ShareIntentBuilderKt;
import com.solrotix.everscroll.EverscrollDataProviderInterface;
import com.solrotix.everscroll.EverscrollManager;
import com.solrotix.everscroll.utils.ArticleData;
import com.solrotix.everscroll.utils.EBNetworkError;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * The article pages' URL steps, sharing and analytics, handed on to the host app's everscroll data
 * provider (EverscrollManager's), which must be set before the first call.
 */
public class ArticleHelper {
    /** The last article whose view was tracked, to which its external link clicks belong. */
    private long viewedArticleId;

    private EverscrollDataProviderInterface provider() {
        return EverscrollManager.getInstance().getDataProvider();
    }

    public String prepareUrl(Context context, String url) {
        return provider().getAdaptiveWebPageURL(context, url);
    }

    /**
     * Adds the compliant and non-compliant Outbrain ids; without both the URL stays as it is.
     */
    public String appendParameters(String url, String compliantId, String nonCompliantId) {
        if (compliantId == null || nonCompliantId == null) {
            return url;
        }
        return provider().appendOutBrainIds(url, compliantId, nonCompliantId);
    }

    public String normalizeUrl(String url) {
        return provider().appendEditionHostIfNotExist(url);
    }

    public boolean isSpecialUrl(String url) {
        return provider().isFeaturePhoneURL(url);
    }

    /** The ad-block rewrite applies only while advertising is on. */
    public boolean isUrlRewriteDisabled() {
        return !provider().isAdvertisingEnabled();
    }

    public String rewriteUrl(String url) {
        return provider().appendAdBlock(url);
    }

    /** Sets the page's cookie before it loads. */
    public void prefetchUrl(String url, Context context) {
        provider().setInsiderMigrationCookie(url, context);
    }

    public void post(ErrorEvent event) {
        provider().sendErrorEventBus(new EBNetworkError(null));
    }

    /** The article scrolled into view starts its article session. */
    public void trackPageScroll(String id, ArrayList<ArticleData> articles, int position, boolean featurePhoneExperience,
                                boolean firstArticle, boolean fromCollectionNews, boolean isFeaturePhoneExperience,
                                boolean isFirstArticle, String navMethod, int carouselPosition, int currentPosition,
                                boolean previousArticle, boolean singleItem, boolean fromFavorites, boolean phoneExperience,
                                boolean fromBackground, ArrayList<Pair<String, String>> summaryValues) {
        provider().startArticleSession(id, articles, position, featurePhoneExperience, firstArticle, fromCollectionNews,
                isFeaturePhoneExperience, isFirstArticle, navMethod, carouselPosition, currentPosition, previousArticle,
                singleItem, fromFavorites, phoneExperience, fromBackground, summaryValues);
    }

    public void onUrlRequested(Context context, String url) {
        provider().openLinkInEspnBrowser(context, url);
    }

    public void onLinkClicked(String url) {
        provider().trackArticleExternalLinkClicked(String.valueOf(viewedArticleId), "", url);
    }

    public String getAppName() {
        return provider().getAppName();
    }

    public String getWidgetId() {
        return provider().getOutBrainWidgetId();
    }

    public String getBrowserSetting() {
        return provider().getOutBrainNonCompliantWidgetId();
    }

    /**
     * Reports the article's page view; a page reached in the pager is no alert.
     */
    public void trackArticleView(Context context, ArticleData article, boolean firstPage, String sectionName,
                                 boolean fromDeeplink, boolean fromBackground, boolean showComments) {
        viewedArticleId = article.id;
        provider().reportAnalyticsPageData(context, article, fromDeeplink, fromBackground, false);
    }

    public void markArticleSeen(long id, boolean isVideo) {
        provider().markContentAsRead(id, isVideo);
    }

    /**
     * The Outbrain markup around the article body; empty without a header to open it.
     */
    public String getOBScript(String header, String body, String footer, String articleId) {
        if (TextUtils.isEmpty(header)) {
            return "";
        }
        return header + (body != null ? body : "") + (footer != null ? footer : "");
    }

    public void shareButton(MenuItem item, ArticleData article) {
        item.setVisible(!TextUtils.isEmpty(article.shareLink));
    }

    public void share(Context context, ArticleData article) {
        if (article == null || TextUtils.isEmpty(article.shareLink)) {
            return;
        }
        context.startActivity(ShareIntentBuilderKt.createChooserIntent(article.shareTitle, article.shareTitle, article.shareLink, null));
    }
}
