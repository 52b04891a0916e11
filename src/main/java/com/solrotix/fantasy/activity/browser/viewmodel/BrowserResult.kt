/*
 * Defines every result the browser screen's MVI flow can report, as one sealed hierarchy under
 * MviResult. Data classes carry a payload and compare by their constructor values, singleton
 * objects carry nothing and are matched by type, and the data objects at the end also print their
 * bare name. Because the class is sealed, a `when` over BrowserResult can be exhaustive without an
 * else branch. Adding a subtype therefore makes each such `when` fail to compile until it handles
 * the new case.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import android.content.res.Configuration
import androidx.appcompat.app.AlertDialog
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.mvi.MviResult
import com.evtetec.mydisney.OneIdGuest
import com.evtetec.mydisney.OneIdSession
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.logo.model.ImageUploadError
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnAppIntent
import com.solrotix.fantasy.activity.browser.model.FacebookShareParameters
import com.solrotix.fantasy.activity.browser.model.GroupJson
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.PlayerCardDimensions
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.activity.browser.view.CincoWebEngine
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.image.selector.viewmodel.ImageSource
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

/**
 * MVI - Result.  This will notify the ViewModel that an event has occurred so the ViewModel can choose what action to perform.
 */
sealed class BrowserResult : MviResult {
    /**
     * Equality and hashCode delegate to Configuration, so two results holding equal configurations
     * compare equal even when they are distinct objects.
     */
    data class ConfigurationChanged(val configuration: Configuration) : BrowserResult()
    /**
     * The deep link stays as an unparsed JSON string here. fromNotification lets a handler treat
     * the same JSON differently depending on its source.
     */
    data class DeepLink(val deepLinkJson: String, val fromNotification: Boolean) : BrowserResult()
    data class EspnWebViewUserLoggedIn(val loginCallbackUrl: String) : BrowserResult()

    /**
     * Both fields are plain strings with no format enforced, and equality compares them as text.
     */
    data class HardReload(
        val hardReloadDescription: String,
        val hardReloadCode: String
    ) : BrowserResult()
    /**
     * Holds a reference to the engine, so any retained copy of this result keeps that engine
     * reachable.
     */
    data class Initialize(
        val engine: CincoWebEngine
    ) : BrowserResult()

    data class InjectEspnPageJs(
        val javascriptCommands: String,
        val groupJson: GroupJson
    ) : BrowserResult()

    /**
     * articleIndexList is a mutable ArrayList, so changing it after construction also changes this
     * result's equals and hashCode. The four trailing fields are nullable, and a consumer must
     * handle each one being absent.
     */
    data class ShowArticleViewer(
        val selectedArticleId: String,
        val articleIndexList: ArrayList<String>,
        val toolbarColor: HexColor?,
        val articleViewerAnalytics: ArticleResponseAnalytics?,
        val adTag: String?,
        val adUnit: String?)  : BrowserResult()

    data class LinkAccounts(val navMethod: String) : BrowserResult()
    data class RefreshAuthentication(
        val loggedIn: Boolean
    ) : BrowserResult()
    data class LoadEspnWebView(val url: String) : BrowserResult()

    /**
     * Because the dialog defaults to null, ShowPaywallError() is valid, and any two such
     * no-argument instances are equal.
     */
    data class ShowPaywallError(
            val dialog: AlertDialog? = null
    ) : BrowserResult()

    /**
     * Carries only an id. The matching LoadedPlayerCard carries PlayerCardDimensions instead of an
     * id.
     */
    data class LoadPlayerCard(val id: String) : BrowserResult()
    data class LoadedPlayerCard(val playerCardDimensions: PlayerCardDimensions) : BrowserResult()

    /**
     * consentJs is nullable, so a reload can report a message without any script to run.
     */
    data class Reloading(
        val message: String,
        val consentJs: String?
    ) : BrowserResult()

    data class LaunchEspnApp(val espnAppIntent: EspnAppIntent) : BrowserResult()
    data class OpenBetAccountLink(val url: String, val isBetLinked: Boolean) : BrowserResult()
    data class OpenEspnBetModal(val url: String) : BrowserResult()
    data class OpenWebApp(val webAppUrl: String, val webApp: WebApp) : BrowserResult()
    data class OpenImageSelector(val launchImageSelectorResponse: LaunchImageSelectorResponse) : BrowserResult()
    /**
     * Shares requestId and source with LogoUploadError, so either outcome can be matched back to
     * the request that caused it.
     */
    data class LogoUploaded(val requestId: String, val uri: String, val source: ImageSource) : BrowserResult()
    data class LogoUploadError(val requestId: String, val error: ImageUploadError, val source: ImageSource) : BrowserResult()
    /**
     * A null theme is a valid value and is distinct from any theme name.
     */
    data class SetTheme(val theme: String?) : BrowserResult()
    data class StartEmailShare(val shareData: EmailShareResponse) : BrowserResult()
    data class StartFacebookShare(val shareData: FacebookShareParameters) : BrowserResult()
    data class StartMessageShare(val shareData: MessageShareResponse) : BrowserResult()
    data class StartShare(val shareData: ShareResponse) : BrowserResult()
    data class StartSystemBrowser(val url: String) : BrowserResult()
    data class StartTwitterShare(val shareData: TwitterShareResponse) : BrowserResult()
    data class StartVideo(val videoData: VideoDataEspn) : BrowserResult()
    /**
     * The id and the trackingEnabled flag travel together, so a consumer can see the tracking
     * choice alongside the identifier.
     */
    data class AdvertisingIdentifier(val id: String, val trackingEnabled: Boolean) : BrowserResult()

    /**
     * Page and application lifecycle results: BrowserViewStateFactory turns each into a content
     * state or a call on the web engine; they carry no data.
     */
    object CloseBrowser : BrowserResult()
    /**
     * Each object is a single instance, so `is` and `==` give the same answer when matching it.
     */
    object ShowWebBrowser : BrowserResult()
    object ShowInitialState : BrowserResult()
    object HideOtherPages : BrowserResult()
    object HidePlayerCard : BrowserResult()
    object ClearErrorMessage : BrowserResult()
    object BackPressed : BrowserResult()
    object RegistrationSuccess : BrowserResult()
    object RefreshWebView : BrowserResult()
    object ReloadWebView : BrowserResult()
    object StartBetAccountUpdate : BrowserResult()
    object WebViewWillResignActive : BrowserResult()
    object WebViewDidBecomeActive : BrowserResult()
    object ApplicationWillEnterForeground : BrowserResult()
    object ApplicationDidEnterBackground : BrowserResult()
    object ApplicationDidBecomeActive : BrowserResult()
    object ApplicationWillResignActive : BrowserResult()

    /**
     * Results of BrowserViewModel that carry the session and account answers, or only mark that
     * an intent was handled.
     */
    data class BootstrapResult(val oneIdSession: OneIdSession) : BrowserResult()
    /**
     * The fetched flag is the only payload, and true and false produce two distinct, unequal
     * results.
     */
    data class LaunchLoginResult(val fetched: Boolean) : BrowserResult()
    data class SessionFetchedResult(val fetched: Boolean) : BrowserResult()
    /**
     * Pairs the login callback URL with the fetched flag, unlike EspnWebViewUserLoggedIn, which
     * carries only the URL.
     */
    data class EspnWebViewLaunchLoginResult(val loginCallbackUrl: String, val fetched: Boolean) : BrowserResult()
    data class UserInfoResult(val oneIdSession: OneIdSession, val oneIdGuest: OneIdGuest) : BrowserResult()
    data class ShowMessageResult(val message: String) : BrowserResult()
    /**
     * This is a plain class, not an object or data class, so each construction creates a new
     * instance that equals only itself. Match it with `is`, not `==`.
     */
    class INoOpResult : BrowserResult()
    object LogoutRequestResult : BrowserResult()
    object RefreshAuthenticationResult : BrowserResult()
    object GuestDataRefreshedResult : BrowserResult()
    object AccountUpdatedResult : BrowserResult()
    object DismissPromptResult : BrowserResult()
    object LogoUploadRequestedResult : BrowserResult()
    object ClearCacheResult : BrowserResult()
    object ViewDetachedResult : BrowserResult()
    object LoadingStartedResult : BrowserResult()
    object ShowLoadingResult : BrowserResult()
    object ManageAccountResult : BrowserResult()
    object SubscriptionSupport : BrowserResult()
    object ShowAppRater : BrowserResult()
    /**
     * This is a data class among singleton objects because it carries the loggedIn flag.
     */
    data class ManageTvProvider(val loggedIn: Boolean) : BrowserResult()
    object ShowMarketingPrivacySettings : BrowserResult()
    /**
     * paywallTag may be null. ShowPaywallError is a separate result that carries an optional
     * dialog instead.
     */
    data class ShowPaywall(val paywallTag: String?) : BrowserResult()
    object OnboardingCompleteResult : BrowserResult()
    object SignOutResult : BrowserResult()
    object ShareDismissedResult : BrowserResult()
    object WebAppClosedResult : BrowserResult()
    object MessageShownResult : BrowserResult()
    object StartBetModalResult : BrowserResult()
    object ProfileUpdateResult : BrowserResult()
    object NotificationReceivedResult : BrowserResult()
    object FinishActivityResult : BrowserResult()
    object ExitBrowserResult : BrowserResult()
    object BackNavigationResult : BrowserResult()
    object NavigateHomeResult : BrowserResult()
    object ScrollToTopResult : BrowserResult()
    object SettingsOpenedResult : BrowserResult()
    object SettingsClosedResult : BrowserResult()
    /**
     * A data object's toString returns the bare name, and its equals treats every instance of the
     * type as equal, not only the singleton.
     */
    data object AgeBandOverrideChange : BrowserResult()
    data object MyDisneyEnvironmentChange: BrowserResult()
    data object MasterEnvironmentChange: BrowserResult()
    data object PrivacyCountryChange: BrowserResult()
    data object VideoEnvironmentChange: BrowserResult()

    /**
     * These objects carry no payload and are told apart only by their type.
     */
    object EmptyEventB0 : BrowserResult()
    object EmptyEventC2 : BrowserResult()
    object EmptyEventD : BrowserResult()
    object EmptyEventD1 : BrowserResult()
    object EmptyEventE : BrowserResult()
    object EmptyEventE0 : BrowserResult()
    object EmptyEventE1 : BrowserResult()
    object EmptyEventF : BrowserResult()
    object EmptyEventF0 : BrowserResult()
    object EmptyEventG : BrowserResult()
    object EmptyEventH : BrowserResult()
    object EmptyEventK : BrowserResult()
    object EmptyEventM : BrowserResult()
    object EmptyEventN : BrowserResult()
    object EmptyEventN0 : BrowserResult()
    object EmptyEventO0 : BrowserResult()
    object EmptyEventP : BrowserResult()
    object EmptyEventP0 : BrowserResult()
    object EmptyEventT : BrowserResult()
    object EmptyEventT0 : BrowserResult()
    object EmptyEventY : BrowserResult()
}
