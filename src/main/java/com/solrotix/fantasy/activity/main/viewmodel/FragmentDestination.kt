/*
 * Describes each screen the main activity can navigate to as a fragment tag plus addToBackStack
 * and clearBackStack flags. Variants that need arguments are data classes carrying them;
 * argument-free screens are singletons. Every destination sets clearBackStack except BetSheet and
 * ContentReaction, and WebBrowser is the only one that sets addToBackStack. The persistent flag is
 * false except for a WebAppContent whose web app is kept alive.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.reactions.model.Reaction
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.activity.main.InitializationError
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

sealed class FragmentDestination(
    val tag: String,
    val addToBackStack: Boolean,
    val clearBackStack: Boolean,
) {
    /**
     * A persistent destination's fragment is left in place when the stack changes; only a web
     * app that is kept alive is persistent.
     */
    open val persistent: Boolean get() = false

    object Onboarding : FragmentDestination("FragmentOnboarding", false, true)

    data class Error(
        val errorMessage: String,
        val initializationError: InitializationError,
        val errorTitleOverride: String?
    ): FragmentDestination("FragmentError", false, true)

    object OtBanner : FragmentDestination("OT_BANNER", false, true)

    /**
     * The tag embeds the selected article ID, so different articles get distinct tags; for
     * example, ID 42 yields FragmentArticle-42.
     */
    data class Article(
        val selectedArticleId: String,
        val articleIndexList: List<String>,
        val toolbarColor: HexColor?,
        val articleViewerAnalytics: ArticleResponseAnalytics?,
        val adTag: String?,
        val adUnit: String?
    ) : FragmentDestination("FragmentArticle-$selectedArticleId", false, true)

    data class OpenImageSelector(val launchImageSelectorResponse: LaunchImageSelectorResponse) :
        FragmentDestination("FragmentImageSelector", false, true)

    data class BetSheet(
        val betSheet: EspnBetSheet
    ): FragmentDestination("FragmentEspnBetBottomSheet", false, false)

    data class ContentReaction(val title: String?, val reactions: List<Reaction>) :
        FragmentDestination("FragmentContentReactionBottomSheet", false, false)

    data class BetAccountLink(
        val content: BetAccountLinkContent
    ) : FragmentDestination("FragmentBetAccountLink", false, true)

    /**
     * WebBrowser and DefaultWebBrowser share one tag, so a lookup by tag cannot tell them apart.
     * They differ in addToBackStack and in carrying payload, deep-link data (empty by default) and
     * notification origin.
     */
    data class WebBrowser(
        val payload: String? = null,
        val deepLinkData: String = "",
        val fromNotification: Boolean = false
    ) : FragmentDestination("FragmentWebBrowser", addToBackStack = true, clearBackStack = true)

    object DefaultWebBrowser : FragmentDestination("FragmentWebBrowser", addToBackStack = false, clearBackStack = true)

    data class EspnWebView(
        val url: String
    ) : FragmentDestination("FragmentEspnWebView", addToBackStack = false, clearBackStack = true)

    /**
     * The tag is the web app's own ID, so each web app gets a separate tag. The getter rereads
     * keepAlive on every access rather than caching it.
     */
    data class WebAppContent(
        val webApp: WebApp,
        val webAppUrl: String
    ) : FragmentDestination(webApp.id, addToBackStack = false, clearBackStack = true) {
        override val persistent: Boolean get() = webApp.keepAlive
    }
}
