/*
 * Defines the closed set of messages the browser screen can dispatch as MviIntent values. Each
 * message is either a singleton object that carries no data or a data class that carries what it
 * needs, such as URLs, share payloads, upload results or article lists. Because the parent is
 * sealed, a `when` expression over BrowserIntent that covers every subtype needs no else branch.
 * Adding a subtype makes each such exhaustive `when` fail to compile until it handles the new
 * case.
 */
package com.solrotix.fantasy.activity.browser.view

import android.content.res.Configuration
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.mvi.MviIntent
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.logo.model.ImageUploadError
import com.solrotix.fantasy.activity.browser.model.CopyClipboardResponse
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnAppIntent
import com.solrotix.fantasy.activity.browser.model.FacebookShareParameters
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.PlayerCardDimensions
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.image.selector.viewmodel.ImageSource
import com.solrotix.model.article.ArticleData
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

/**
 * All subtypes are nested here. A plain `object` subtype is one shared instance, so two dispatches
 * of it are equal and cannot be told apart by value. A data class compares by its fields.
 */
sealed class BrowserIntent : MviIntent {
    /**
     * initialDeepLink is nullable, so an Initialize can carry no link at all, while
     * fromNotification is always present.
     */
    data class Initialize(val initialDeepLink: String?, val fromNotification: Boolean) :
        BrowserIntent()

    /**
     * LoadFallbackReason is not imported, so the name resolves from this same package.
     */
    data class Reload(
        val hardReload: Boolean,
        val reloadReason: LoadFallbackReason,
    ) : BrowserIntent()

    data class EspnWebViewLaunchLogin(val loginCallbackUrl: String) : BrowserIntent()
    /**
     * ShowLoading and HideLoading carry no payload, so only their type shows which one was sent.
     */
    object ShowLoading : BrowserIntent()
    object HideLoading : BrowserIntent()

    object GoBack : BrowserIntent()

    data class LoadEspnWebView(val url: String) : BrowserIntent()

    object ClearCache : BrowserIntent()
    object NotificationReceived : BrowserIntent()
    object NavigateBack : BrowserIntent()
    object NavigateHome : BrowserIntent()
    object ScrollToTop : BrowserIntent()
    object SettingsOpened : BrowserIntent()
    object SettingsClosed : BrowserIntent()
    /**
     * It has the same shape as FetchSession below, with one forceRefresh flag, but as a distinct
     * type a `when` branch for one never matches the other.
     */
    data class RefreshAuthentication(
        val forceRefresh: Boolean,
    ) : BrowserIntent()

    object ProfileUpdated : BrowserIntent()
    object ViewDetached : BrowserIntent()
    data class SetTheme(val theme: String?) : BrowserIntent()
    data class ConfigurationChanged(val configuration: Configuration) : BrowserIntent()
    object ExitBrowser : BrowserIntent()

    data class OpenWebApp(val webApp: WebApp, val webAppUrl: String) : BrowserIntent()

    data class StartSystemBrowser(val url: String) : BrowserIntent()

    data class CopyToClipboard(val clipboardData: CopyClipboardResponse) : BrowserIntent()

    /**
     * LogoUploaded and LogoUploadError both carry requestId and source, and differ only by type
     * and by carrying uri or error.
     */
    data class LogoUploaded(val requestId: String, val uri: String, val source: ImageSource) :
        BrowserIntent()

    data class LogoUploadError(
        val requestId: String,
        val error: ImageUploadError,
        val source: ImageSource,
    ) : BrowserIntent()

    object StartBetModal : BrowserIntent()
    data class OpenBetAccountLink(val url: String, val isBetLinked: Boolean) : BrowserIntent()
    /**
     * deepLinkJson is kept as an unparsed String here, unlike Initialize, whose link is nullable.
     */
    data class DeepLink(val deepLinkJson: String, val fromNotification: Boolean) : BrowserIntent()
    object ResumeWebView : BrowserIntent()
    object PauseWebView : BrowserIntent()
    data class LinkAccounts(val navMethod: String) : BrowserIntent()
    object SignOut : BrowserIntent()
    data class OpenEspnBetModal(val url: String) : BrowserIntent()
    object MessageShown : BrowserIntent()
    object BackNavigation : BrowserIntent()
    /**
     * Reloading is a separate type from Reload, with a message and a fetchConsent flag instead of
     * a reload reason.
     */
    data class Reloading(val message: String, val fetchConsent: Boolean) : BrowserIntent()
    object LoadingStarted : BrowserIntent()
    data class StartFacebookShare(val shareData: FacebookShareParameters) : BrowserIntent()
    data class StartTwitterShare(val shareData: TwitterShareResponse) : BrowserIntent()
    data class StartMessageShare(val shareData: MessageShareResponse) : BrowserIntent()
    data class StartEmailShare(val shareData: EmailShareResponse) : BrowserIntent()
    data class StartShare(val shareData: ShareResponse) : BrowserIntent()
    data class StartVideo(val videoData: VideoDataEspn) : BrowserIntent()
    data class LoadPlayerCard(val id: String) : BrowserIntent()
    data class LoadedPlayerCard(val playerCardDimensions: PlayerCardDimensions) : BrowserIntent()
    object OnboardingComplete : BrowserIntent()
    /**
     * Data class equality compares articleList element by element, along with the other five
     * fields. Four of those fields are nullable and may be absent.
     */
    data class StartArticleViewer(
        val selectedArticleId: String,
        val articleList: List<ArticleData>,
        val toolbarColor: HexColor?,
        val articleViewerAnalytics: ArticleResponseAnalytics?,
        val adTag: String?,
        val adUnit: String?,
    ) : BrowserIntent()

    object DismissPrompt : BrowserIntent()
    object WebAppClosed : BrowserIntent()
    object ShareDismissed : BrowserIntent()
    object FinishActivity : BrowserIntent()

    object LogoutRequest : BrowserIntent()

    data class LaunchEspnApp(val espnAppIntent: EspnAppIntent) : BrowserIntent()

    data class OpenImageSelector(val launchImageSelectorResponse: LaunchImageSelectorResponse) :
        BrowserIntent()

    object PlayerCardClosed : BrowserIntent()
    /**
     * Declared as `data object`, so toString yields the plain name "AgeBandOverrideChange", while
     * the plain `object` subtypes keep the default class-name-and-hash form.
     */
    data object AgeBandOverrideChange : BrowserIntent()

    data object PrivacyCountryChange : BrowserIntent()

    data object VideoEnvironmentChange : BrowserIntent()

    data object MyDisneyEnvironmentChange : BrowserIntent()

    object ManageAccount : BrowserIntent()
    object SubscriptionSupport : BrowserIntent()
    object ManageTvProvider : BrowserIntent()
    object ShowMarketingPrivacySettings : BrowserIntent()
    object ShowAppRater : BrowserIntent()
    /**
     * paywallTag is nullable, so the paywall can be requested without a tag.
     */
    data class ShowEspnPlusPaywall(val paywallTag: String?) : BrowserIntent()

    data object MasterEnvironmentChange : BrowserIntent()

    /**
     * Session and account requests that BrowserViewModel answers from the OneID and entitlement
     * services.
     */
    object Bootstrap : BrowserIntent()
    object LaunchLogin : BrowserIntent()
    data class FetchSession(val forceRefresh: Boolean) : BrowserIntent()
    object FetchUserInfo : BrowserIntent()
    object RefreshGuestData : BrowserIntent()
    object UpdateAccount : BrowserIntent()
    object LogoUploadRequested : BrowserIntent()
    object ReloadWebView : BrowserIntent()
    /**
     * It carries the text to display, whereas MessageShown carries nothing and only marks that a
     * message was displayed.
     */
    data class ShowMessage(val message: String) : BrowserIntent()

    /**
     * The application came to the foreground or went to the background; the page is told of both.
     */
    object AppForeground : BrowserIntent()
    object AppBackground : BrowserIntent()
}
