/*
 * Lists every one-off action the browser screen can ask its host to perform outside the view
 * state, as one sealed hierarchy so that a when over it can be checked for completeness. Data
 * classes carry the payload that action needs, which ResultToSideEffectFactory copies field by
 * field from the matching BrowserResult. Objects carry nothing and are compared as singletons.
 * NoOp lets a result return an effect that asks for no action.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.mvi.MviSideEffect
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnAppIntent
import com.solrotix.fantasy.activity.browser.model.FacebookShareParameters
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

sealed class BrowserSideEffect : MviSideEffect {
    object NoOp : BrowserSideEffect()
    data class StartEmailShare(val shareData: EmailShareResponse) : BrowserSideEffect()
    data class StartFacebookShare(val shareData: FacebookShareParameters) : BrowserSideEffect()
    data class StartMessageShare(val shareData: MessageShareResponse) : BrowserSideEffect()
    data class StartShare(val shareData: ShareResponse) : BrowserSideEffect()
    data class StartSystemBrowser(val url: String) : BrowserSideEffect()
    data class StartTwitterShare(val shareData: TwitterShareResponse) : BrowserSideEffect()
    data class StartVideo(val videoData: VideoDataEspn) : BrowserSideEffect()
    /**
     * Both strings come unchanged from BrowserResult.HardReload, and the factory passes the
     * description first and the code second, so reordering these parameters would swap them
     * silently.
     */
    data class HardReload(val hardReloadDescription: String, val hardReloadCode: String) : BrowserSideEffect()
    data class OpenBetAccountLink(val url: String, val isBetLinked: Boolean) : BrowserSideEffect()
    data class OpenEspnBetModal(val url: String) : BrowserSideEffect()
    data class LinkAccounts(val navMethod: String) : BrowserSideEffect()
    data class OpenImageSelector(val launchImageSelectorResponse: LaunchImageSelectorResponse) : BrowserSideEffect()
    data class OpenWebApp(val webAppUrl: String, val webApp: WebApp) : BrowserSideEffect()
    data class LaunchEspnApp(val espnAppIntent: EspnAppIntent) : BrowserSideEffect()
    /**
     * A user signed in to a TV provider manages it; anyone else picks one.
     */
    data class LaunchSubscription(val loggedIn: Boolean) : BrowserSideEffect()
    /**
     * Only the selected id and the index list are required. The toolbar color, analytics and ad
     * fields are null whenever the result lacks them, so whatever handles this effect must treat
     * each as possibly absent.
     */
    data class ShowArticleViewer(
        val selectedArticleId: String,
        val articleIndexList: List<String>,
        val toolbarColor: HexColor?,
        val articleViewerAnalytics: ArticleResponseAnalytics?,
        val adTag: String?,
        val adUnit: String?
    ) : BrowserSideEffect()
    /**
     * The objects from here down carry no data. ResultToSideEffectFactory maps several differently
     * named results onto them, for example ShowAppRater onto NavigateBack and EmptyEventT0 onto
     * Reset2.
     */
    object NavigateBack : BrowserSideEffect()
    object Reset2 : BrowserSideEffect()
    object Retry : BrowserSideEffect()
    object Refresh : BrowserSideEffect()
    object Dismiss : BrowserSideEffect()
    object Close : BrowserSideEffect()
    /**
     * Finish is emitted for two results, EmptyEventG and FinishActivityResult.
     */
    object Finish : BrowserSideEffect()
    object OpenPaywall : BrowserSideEffect()
    object ManageSubscriptions : BrowserSideEffect()
    object SupportCode : BrowserSideEffect()
    object ShowMarketingPrivacySettings : BrowserSideEffect()

}
