/*
 * Models the signals the web engine hands to the browser screen as one sealed hierarchy, grouped
 * into boot sequence, navigation, content, sharing and account events. A when used as an
 * expression over it must cover each case, so adding a subclass stops every such when from
 * compiling until it handles the new case.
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
import com.solrotix.model.article.ArticleData
import com.solrotix.model.article.ArticleResponseAnalytics

/**
 * What the Cinco web engine reports to the browser screen: the web app's callbacks, the boot
 * sequence's progress and timeouts, and the web view client's page signals. Objects carry no data
 * and are compared by identity; the boot sequence compares events with ==, so the ones with data
 * are data classes.
 */
sealed class CincoEvent {
    // Boot sequence
    object AppWrapDidFinishLoad : CincoEvent()
    object JavaScriptDidFinishLoad : CincoEvent()
    object WebAppReady : CincoEvent()
    object AppReady : CincoEvent()
    object ContentReady : CincoEvent()
    object Registration : CincoEvent()
    object AppWrapTimeout : CincoEvent()
    object BootSequenceTimeout : CincoEvent()
    /**
     * The Float values take part in equality, so two progress reports are equal only when their
     * values match, and a repeated identical report equals the earlier one.
     */
    data class InstallProgress(val progress: Float) : CincoEvent()
    data class JavaScriptTimer(val value: Float) : CincoEvent()
    /**
     * Reload and ReloadRequested hold the same fields but are different classes, so an instance of
     * one never equals an instance of the other, even with an equal reason and flag.
     */
    data class Reload(val reason: WebBrowserReloadReason, val hardReload: Boolean) : CincoEvent()
    data class ReloadRequested(val reason: WebBrowserReloadReason, val hardReload: Boolean) : CincoEvent()
    /**
     * Carries its reason as plain text, not as the reason type that the two events above use.
     */
    data class Reloading(val reason: String) : CincoEvent()

    // Navigation
    data class OpenWebsite(val url: String) : CincoEvent()
    data class OpenUrl(val url: String) : CincoEvent()
    data class OpenWebApp(val webApp: WebApp, val url: String) : CincoEvent()
    data class OpenAppIntent(val espnAppIntent: EspnAppIntent) : CincoEvent()
    data class PageLogin(val url: String) : CincoEvent()
    /**
     * NavigateBack, BackNavigation and BackButton are three distinct objects, each equal only to
     * itself, so a handler must match the exact one it expects.
     */
    object NavigateBack : CincoEvent()
    object BackNavigation : CincoEvent()
    object BackButton : CincoEvent()
    object DomainPageStarted : CincoEvent()
    /**
     * Both fields are nullable, so a handler must cover the case where the crash flag or the
     * version name is absent.
     */
    data class RenderProcessGone(val didCrash: Boolean?, val versionName: String?) : CincoEvent()

    // Content
    data class Video(val videoData: VideoDataEspn) : CincoEvent()
    /**
     * Equality compares all six fields, including the whole article list, so two events are equal
     * only when their lists match element by element.
     */
    data class Articles(
        val selectedArticleId: String,
        val articles: List<ArticleData>,
        val toolbarColor: String?,
        val analytics: ArticleResponseAnalytics?,
        val adTag: String?,
        val adUnit: String?
    ) : CincoEvent()
    data class PlayerCardLoaded(val playerCardDimensions: PlayerCardDimensions) : CincoEvent()
    object PlayerCardClosed : CincoEvent()
    data class ThemeChanged(val themeName: String?) : CincoEvent()

    // Sharing
    data class Share(val shareResponse: ShareResponse) : CincoEvent()
    data class EmailShare(val shareData: EmailShareResponse) : CincoEvent()
    data class MessageShare(val shareData: MessageShareResponse) : CincoEvent()
    data class TwitterShare(val shareData: TwitterShareResponse) : CincoEvent()
    data class FacebookShare(val shareData: FacebookShareParameters) : CincoEvent()
    data class CopyToClipboard(val clipboardData: CopyClipboardResponse) : CincoEvent()

    // Account and subscriptions
    object Logout : CincoEvent()
    object AccountDeleted : CincoEvent()
    data class LinkAccounts(val navMethod: String) : CincoEvent()
    data class PaywallTag(val tag: String?) : CincoEvent()
    object ManageSubscriptions : CincoEvent()
    object SubscriptionSupport : CincoEvent()
    object ManageMvpd : CincoEvent()
    object DoNotSellForm : CincoEvent()
    object PromptAppRater : CincoEvent()
}
