/*
 * Callback that receives a Boolean: when true it opens the article paywall through the handler's
 * navigator, passing tracking values taken from the article data, and when false it does nothing.
 * Both paths return Unit.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.navigation.ActivityArguments;
import com.solrotix.model.article.ArticleData;
import com.solrotix.model.componentfeed.Article;
import com.solrotix.model.componentfeed.Tracking;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArticlePaywallNavigator implements Function1 {
    public final ArticleData articleData;
    public final ArticleDeepLinkHandler navigationComponent;

    public ArticlePaywallNavigator(ArticleDeepLinkHandler articleDeepLinkHandler, ArticleData articleData) {
        this.navigationComponent = articleDeepLinkHandler;
        this.articleData = articleData;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean: null fails on unboxing and any other type fails on the
        // cast.
        if (((Boolean) obj).booleanValue()) {
            PaywallNavigatorImpl paywallNavigatorImpl = navigationComponent.navigator;
            ActivityArguments.Paywall.Type.Article article = ActivityArguments.Paywall.Type.Article.INSTANCE;
            ActivityArguments.Paywall.Origin origin = ActivityArguments.Paywall.Origin.DEFAULT;
            ArticleData articleData = this.articleData;
            Tracking bylineTracking;
            Article feedArticle;
            Tracking sportTracking;
            // Each of the four map values falls back to null when articleData or the nested
            // tracking or article is null, so a null articleData still navigates, with all values
            // null. The 374 and trailing null follow Kotlin's default-argument constructor, where
            // the int is a bit mask of parameters to fill with defaults: 374 is binary 101110110,
            // setting bits 1, 2, 4, 5, 6 and 8, so only the type, origin and map given at
            // positions 0, 3 and 7 are used as passed.
            ActivityArguments.Paywall paywall = new ActivityArguments.Paywall(article, null, 0, origin, null, null, false, kotlin.collections.h0.m(new Pair("articleId", articleData != null ? articleData.id : null), new Pair("columnist", (articleData == null || (bylineTracking = articleData.tracking) == null) ? null : bylineTracking.byline), new Pair("headLine", (articleData == null || (feedArticle = articleData.article) == null) ? null : feedArticle.headline), new Pair("fantasySport", (articleData == null || (sportTracking = articleData.tracking) == null) ? null : sportTracking.sportName)), null, 374, null);
            paywallNavigatorImpl.navigate(paywall);
        }
        return Unit.INSTANCE;
    }
}
