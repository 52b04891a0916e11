/*
 * Defines the browser screen's events and commands as one sealed hierarchy, so a `when` over
 * BrowserAction can be checked for exhaustiveness by the compiler. Cases without data are
 * singleton objects compared by identity. Cases with data are data classes compared by value, so
 * two actions with equal fields count as equal.
 */
package com.solrotix.fantasy.activity.browser.view

import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.activity.browser.model.CopyClipboardResponse
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnAppIntent
import com.solrotix.fantasy.activity.browser.model.FacebookShareParameters
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.PlayerCardDimensions
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.model.article.ArticleData
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

sealed class BrowserAction {
    /**
     * Objects like this hold no data, so the same single instance serves every dispatch of the
     * action.
     */
    object Dismiss : BrowserAction()
    object Close : BrowserAction()
    object Refresh : BrowserAction()
    data class CopyToClipboard(val clipboardData: CopyClipboardResponse) : BrowserAction()
    object PageFinished : BrowserAction()
    data class EspnWebViewLaunchLogin(val loginCallbackUrl: String) : BrowserAction()
    object PageError : BrowserAction()
    object NavigateBack : BrowserAction()
    /**
     * The progress is a plain Float, and nothing here limits it to any range.
     */
    data class JavaScriptDidFinishLoadProgress(val percentage: Float) : BrowserAction()
    data class LaunchESPNApp(val espnAppIntent: EspnAppIntent) : BrowserAction()
    object Pause : BrowserAction()
    /**
     * Callers that pass no argument get "Settings", so LinkAccounts() equals
     * LinkAccounts("Settings").
     */
    data class LinkAccounts(val navMethod: String = "Settings") : BrowserAction()
    object Resume : BrowserAction()
    data class LoadEspnWebView(val url: String) : BrowserAction()
    data class LoadedPlayerCard(val playerCardDimensions: PlayerCardDimensions) : BrowserAction()
    object Stop : BrowserAction()
    object Ready : BrowserAction()
    object Destroy : BrowserAction()
    data class OpenBetAccountLink(val url: String, val isBetLinked: Boolean) : BrowserAction()
    data class OpenEspnBetModal(val url: String) : BrowserAction()
    data class OpenImageSelector(val launchImageSelectorResponse: LaunchImageSelectorResponse) : BrowserAction()
    data class OpenWebApp(val webApp: WebApp, val webAppUrl: String) : BrowserAction()
    /**
     * Both the fallback reason and the hard-reload flag take part in equality, so the same reason
     * with a different flag gives a distinct action.
     */
    data class Reload(val reloadReason: LoadFallbackReason, val hardReload: Boolean) : BrowserAction()
    data class Reloading(val message: String, val fetchConsent: Boolean) : BrowserAction()
    /**
     * A null theme is allowed, so handlers must cope with no theme value.
     */
    data class SetTheme(val theme: String?) : BrowserAction()
    object Hide : BrowserAction()
    object Cancel : BrowserAction()

    /**
     * Only the selected id and the article list are required; the toolbar color, analytics and
     * both ad fields are nullable.
     */
    data class StartArticleViewer(val selectedArticleId: String,
                                  val articleList: List<ArticleData>,
                                  val toolbarColor: HexColor?,
                                  val articleViewerAnalytics: ArticleResponseAnalytics?,
                                  val adTag: String?,
                                  val adUnit: String?
    ) : BrowserAction()

    data class StartEmailShare(val shareData: EmailShareResponse) : BrowserAction()
    data class StartFacebookShare(val shareData: FacebookShareParameters) : BrowserAction()
    data class StartMessageShare(val shareData: MessageShareResponse) : BrowserAction()
    data class StartShare(val shareData: ShareResponse) : BrowserAction()
    data class StartSystemBrowser(val url: String) : BrowserAction()
    data class StartTwitterShare(val shareData: TwitterShareResponse) : BrowserAction()
    data class StartVideo(val videoData: VideoDataEspn) : BrowserAction()

    /**
     * Both fields are nullable, so a handler may not know whether the process crashed or which
     * version name applies.
     */
    data class WebViewRenderProcessGone(val processCrashed: Boolean?, val versionName: String?) : BrowserAction()
}
