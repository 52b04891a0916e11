/*
 * Handles deep links tapped inside articles. Sign-in links carrying "x-callback-url" open the
 * paywall when they also mention "showPaywall", and otherwise raise a warning event. Other sign-in
 * links are parsed for a player id. Player links are forwarded whole to the main activity's MVI
 * facade as an OpenPlayerCard intent. Paywall navigation waits for an asynchronous region check
 * and proceeds only when it reports true.
 */
package com.solrotix.fantasy.injection

import android.annotation.SuppressLint
import android.net.Uri
import com.evtetec.courier.Courier
import com.evtetec.extension.collections.firstAfter
import com.evtetec.log.DevLog
import com.evtetec.navigation.ActivityArguments
import com.evtetec.telx.event.WarningEvent
import com.solrotix.articleviewer.data.ArticleDeepLink
import com.solrotix.articleviewer.engine.ArticleDeepLinkHandler
import com.solrotix.articleviewer.repository.DssRepository
import com.solrotix.fantasy.activity.main.injection.MainActivityDependencies
import com.solrotix.fantasy.activity.main.view.MainActivityIntent
import com.solrotix.model.article.ArticleData

class FantasyArticleViewerDeepLinkProcessor(
    private val paywallNavigator: PaywallNavigator,
    private val mainActivityDependencies: MainActivityDependencies,
    private val dssRepository: DssRepository
) : ArticleDeepLinkHandler {

    companion object {
        // Path segment that precedes the player id
        private val ID_MATCHER: (String) -> Boolean = { it == "id" }
        /**
         * Region-check failures are only logged; no warning event reaches the courier.
         */
        private val ERROR_LOGGER: (Throwable) -> Unit = {
            DevLog.error.invoke("Deep link process error while navigating to paywall: $it")
        }
    }

    override fun processDeepLink(deepLink: ArticleDeepLink, articleData: ArticleData?, courier: Courier) {
        if (deepLink is ArticleDeepLink.SignInLink) {
            // Both checks match a substring anywhere in the URL, not only in the scheme or path.
            if (deepLink.url.let { it.contains("x-callback-url") }) {
                when {
                    deepLink.url.contains("showPaywall") -> navigateToPaywall(articleData)
                    else -> courier.send(WarningEvent("Unexpected deeplink sent: ${deepLink.url}"))
                }
                // Returning here keeps callback URLs out of the player-id parsing below.
                return
            }
            loadPlayerCardUrl(deepLink.url, courier)
        } else if (deepLink is ArticleDeepLink.PlayerDeepLink) {
            // Unlike the sign-in path, the URL is not parsed, so the intent receives the whole URL
            // instead of just an id. Any other link type is ignored.
            dispatchPlayerCard(deepLink.url)
        }
    }

    private fun dispatchPlayerCard(deepLink: String) {
        mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.OpenPlayerCard(deepLink))
    }

    private fun loadPlayerCardUrl(deepLink: String, courier: Courier) {
        // For a path like /player/_/id/123/name, the segments are player, _, id, 123, name, and
        // the segment after "id" is 123. The warning fires when the path lacks the pattern or no
        // segment is found. After a dispatch, run yields Unit, which is non-null, so the warning
        // is skipped.
        Uri.parse(deepLink)?.takeIf { it.path?.contains("/player/_/id/") == true }
            ?.let { it.pathSegments.firstAfter(ID_MATCHER) }
            ?.run { dispatchPlayerCard(this) }
            ?: courier.send(WarningEvent("Unknown deepLink playerId is missing : $deepLink"))
    }

    @SuppressLint("CheckResult")
    private fun navigateToPaywall(articleData: ArticleData?) {
        // The returned subscription is not kept, which is why the unused-result lint check is
        // suppressed.
        dssRepository
            .isUserInSupportedRegion()
            .subscribe({ userInSupportedRegion ->
                if (userInSupportedRegion) {
                    // If the region check returns false, nothing is navigated and no event is
                    // sent. With a null articleData, all four keys stay present but map to null.
                    paywallNavigator.navigate(
                        ActivityArguments.Paywall(
                            activity = ActivityArguments.Paywall.Type.Article,
                            origin = ActivityArguments.Paywall.Origin.DEFAULT,
                            contentId = mapOf(
                                "articleId" to articleData?.id?.toString(),
                                "columnist" to articleData?.tracking?.columnist,
                                "headLine" to articleData?.article?.headline,
                                "fantasySport" to articleData?.tracking?.fantasySport
                            )
                        )
                    )
                }
            }, ERROR_LOGGER)
    }
}
