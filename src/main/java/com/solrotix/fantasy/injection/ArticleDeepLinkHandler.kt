/*
 * Sorts article deep links into three outcomes: a story fetched into the article cache, the
 * paywall opened, or a player card loaded. URLs containing x-callback-url are split on the
 * showStory and showPaywall markers, any other URL is parsed for a player id, and DeepLinkId
 * sources supply the id directly. Story and paywall work waits on the billing authorization
 * Single, so it finishes after loadArticle returns. Player ids go to the MVI facade as
 * LoadPlayerCard intents, and unmatched links become warning events on the courier.
 */
package com.solrotix.fantasy.injection

import android.annotation.SuppressLint
import com.evtetec.courier.Courier
import com.evtetec.extension.collections.firstAfter
import com.evtetec.navigation.ActivityArguments
import com.evtetec.telx.event.WarningEvent
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.articles.FantasyArticleService
import com.solrotix.android.extensions.parseUri
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.articleviewer.engine.ArticleLoadCallback
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.articles.PurchaseRepository2
import com.solrotix.model.article.ArticleData

/**
 * Handles deep links sent from article content (showStory, showPaywall and player links).
 */
class ArticleDeepLinkHandler(
    val navigator: PaywallNavigatorImpl,
    val mviCycleHostDependencies: MainActivityComponent,
    val dssRepository: PurchaseRepository2,
    val fantasyArticleService: FantasyArticleService,
    val articleViewerSettings: ArticleCache,
    val standardQueryParameters: StandardQueryParameters,
) : ArticleLoadCallback {

    /**
     * Suppresses the lint warning about the Disposables returned by subscribe, which are not kept
     * here.
     */
    @SuppressLint("CheckResult")
    override fun loadArticle(
        deepLink: DeepLinkSource,
        data: ArticleData?,
        courier: Courier
    ) {
        val billing = dssRepository.billing
        if (deepLink is DeepLinkSource.DeepLinkUrl && deepLink.url.contains(
                "x-callback-url"
            )
        ) {
            // Markers are plain substring tests and showStory is checked first, so a URL
            // containing both markers is treated as a story.
            if (deepLink.url.contains("showStory")) {
                val adUnit = data?.adUnit
                // A missing uid parameter becomes an empty string, which sends the link to the
                // warning branch.
                val articleId = deepLink.url.parseUri().getQueryParameter("uid") ?: ""
                if (articleId.isNotEmpty()) {
                    // The authorization flag is fetched first and passed to getArticle with the ad
                    // unit; the fetched article is added to the cache as a one-element list.
                    billing.isAuthorized()
                        .flatMap { authorized ->
                            fantasyArticleService.getArticle(
                                articleId,
                                adUnit,
                                authorized
                            )
                        }
                        .subscribe({ article ->
                            articleViewerSettings.addArticles(listOf(article))
                        }, { t ->
                        })
                } else {
                    com.evtetec.mediaplayer.fullscreen.dmp.view.WarningEventSender.sendWarning(courier, "Unknown deeplink")
                }
            } else if (deepLink.url.contains("showPaywall")) {
                // The paywall id is the article's ad unit, or an empty string when no ArticleData
                // was passed.
                billing.isAuthorized()
                    .subscribe({ authorized ->
                        navigator.navigate(
                            ActivityArguments.Paywall(
                                ActivityArguments.Paywall.Type.Article,
                                id = data?.adUnit ?: ""
                            )
                        )
                    }, {
                    })
            } else {
                courier.send(WarningEvent("Unexpected deeplink sent: ${deepLink.url}"))
            }
        } else if (deepLink is DeepLinkSource.DeepLinkUrl) {
            // Null unless the URI path contains /player/_/id/; only then are the path segments
            // searched with firstAfter on the id segment.
            val playerId = deepLink.url.parseUri().let { uri ->
                uri.takeIf { it.path?.contains("/player/_/id/") == true }?.let {
                    it.pathSegments.firstAfter { segment -> segment == "id" }
                }
            }
            if (playerId != null) {
                mviCycleHostDependencies.mviCycleFacade.consume(MainViewIntent.LoadPlayerCard(playerId, true))

            } else {
                courier.send(WarningEvent("Unknown deepLink playerId is missing : ${deepLink.url}"))
            }
        } else if (deepLink is DeepLinkSource.DeepLinkId) {
            val playerId = deepLink.id
            mviCycleHostDependencies.mviCycleFacade.consume(
                MainViewIntent.LoadPlayerCard(playerId, true)
            )
        }
    }
}
