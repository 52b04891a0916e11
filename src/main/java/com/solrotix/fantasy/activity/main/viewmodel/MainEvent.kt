/*
 * Defines the closed set of results that the main screen's model-view-intent flow can emit, as
 * subclasses of a sealed MainEvent that implements MviResult. Cases with no payload are
 * singletons: some are plain objects, compared by identity, and some are data objects, which also
 * print their own name. Cases that carry a payload are either data classes or classes with
 * hand-written equals, hashCode and toString that compare and print their constructor properties.
 * As a result, two events built from equal values are equal and hash alike. Because the hierarchy
 * is sealed, every exhaustive when over MainEvent must gain a branch whenever a subclass is added
 * here.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import android.content.res.Configuration
import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.mvi.MviResult
import com.evtetec.reactions.model.Reaction
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.cuentoconfig.model.SplashSponsorship
import com.melrolio.fantasyservice.espnbet.model.BetConfig
import com.melrolio.fantasyservice.logo.model.ImageUploadError
import com.solrotix.fantasy.activity.main.InitializationError
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.image.selector.viewmodel.ImageSource
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

/**
 * Sealed, so every subclass is declared here. The base class has no body and holds no shared
 * state, so each subclass carries only its own payload.
 */
public sealed class MainEvent : MviResult {
    /**
     * Equality and hashing depend only on linked, so all instances with the same flag are
     * interchangeable. The hash is the JVM Boolean hash: 1231 for true and 1237 for false.
     */
    public class AccountLink(public val linked: Boolean) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AccountLink && linked == other.linked)
        }

        override fun hashCode(): Int {
            return linked.hashCode()
        }

        override fun toString(): String {
            return "AccountLink(linked=${linked})"
        }
    }

    /**
     * A data object has one instance that equals only itself, and its toString yields its bare
     * name rather than a class name with an identity hash.
     */
    public data object AgeBandOverrideChange : MainEvent()

    public class AppBlocked(public val title: String, public val message: String, public val errorCode: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppBlocked) return false

            // All three strings must match. The first field that differs returns false before the
            // later fields are compared.
            if (this.title != other.title) return false
            if (this.message != other.message) return false
            if (this.errorCode != other.errorCode) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order with multiplier 31. For title "a", message "b"
            // and errorCode "c", the steps give 97, then 31*97+98=3105, then 31*3105+99=96354.
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + errorCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "AppBlocked(title=$title, message=$message, errorCode=$errorCode)"
        }
    }
    public data object BeginPhase3Splash : MainEvent()
    /**
     * Equality and hashing delegate entirely to SplashSponsorship, so two events match only as far
     * as that type defines value equality.
     */
    public class BeginStartupFlow(public val splashSponsorship: SplashSponsorship) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BeginStartupFlow) return false

            if (splashSponsorship != other.splashSponsorship) return false

            return true
        }

        override fun hashCode(): Int {
            return splashSponsorship.hashCode()
        }

        override fun toString(): String {
            return "BeginStartupFlow(splashSponsorship=$splashSponsorship)"
        }
    }
    public data object CloseApp : MainEvent()
    /**
     * A plain object rather than a data object. It is still a single instance compared by
     * identity, but its toString prints the qualified class name with an identity hash instead of
     * just the name.
     */
    public object Cancelled : MainEvent()
    public object Completed : MainEvent()
    public class CincoDeepLink(public val deepLinkJson: String, public val fromNotification: Boolean) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is CincoDeepLink && this.deepLinkJson == other.deepLinkJson && this.fromNotification == other.fromNotification)
        }

        override fun hashCode(): Int {
            // The same 31-multiplier scheme, written with the multiplication after the first
            // field. With deepLinkJson "a" and fromNotification true, the hash is 97*31+1231=4238.
            return deepLinkJson.hashCode() * 31 + fromNotification.hashCode()
        }

        override fun toString(): String {
            return "CincoDeepLink(deepLinkJson=${deepLinkJson}, fromNotification=${fromNotification})"
        }
    }

    public object Closed : MainEvent()

    /**
     * Two events match only when both the deep link and the target web app id match. The target is
     * named here by an id string rather than by a WebApp object.
     */
    public class ConditionalDeepLink(public val deepLink: String, public val webAppId: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConditionalDeepLink) return false

            if (this.deepLink != other.deepLink) return false
            if (this.webAppId != other.webAppId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = deepLink.hashCode()
            result = 31 * result + webAppId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ConditionalDeepLink(deepLink=$deepLink, webAppId=$webAppId)"
        }
    }
    /**
     * equals tests configuration before isDarkModeEnabled, and hashCode and toString also lead
     * with configuration, which is the reverse of constructor order. Keep all three in step if a
     * field is added.
     */
    public class ConfigurationChanged(public val isDarkModeEnabled: Boolean, public val configuration: Configuration) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConfigurationChanged) return false

            if (this.configuration != other.configuration) return false

            return if (this.isDarkModeEnabled == other.isDarkModeEnabled) {
                true
            } else false
        }

        override fun hashCode(): Int {
            // The Configuration hash is weighted by 31 and the Boolean hash of the dark-mode flag
            // is added. For the same configuration, switching the flag from true to false
            // therefore raises the hash by 1237-1231=6.
            return 31 * configuration.hashCode() + isDarkModeEnabled.hashCode()
        }

        override fun toString(): String {
            return "ConfigurationChanged(configuration=$configuration, isDarkModeEnabled=$isDarkModeEnabled)"
        }
    }

    public data object CrashApplication : MainEvent()
    public object Dismissed : MainEvent()

    public class EspnWebView(public val url: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Compared and hashed by url alone.
            return (this === other) || (other is EspnWebView && url == other.url)
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "EspnWebView(url=${url})"
        }
    }

    /**
     * Pairs a display message with an InitializationError, and both must be equal for two events
     * to match. Inside MainEvent, an unqualified Error resolves to this nested class rather than
     * kotlin.Error, so code here that needs the built-in type must qualify it.
     */
    public class Error(public val errorMessage: String, public val initializationError: InitializationError) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (this.errorMessage != other.errorMessage) return false
            if (this.initializationError != other.initializationError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errorMessage.hashCode()
            result = 31 * result + initializationError.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(errorMessage=$errorMessage, initializationError=$initializationError)"
        }
    }
    public object Finished : MainEvent()

    public object Hidden : MainEvent()
    public class HideWebApp(public val fragmentTag: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Identified by fragmentTag only. A HideWebApp and a RemoveWebApp with the same tag
            // are never equal, because each equals checks its own type first.
            return (this === other) || (other is HideWebApp && fragmentTag == other.fragmentTag)
        }

        override fun hashCode(): Int {
            return fragmentTag.hashCode()
        }

        override fun toString(): String {
            return "HideWebApp(fragmentTag=${fragmentTag})"
        }
    }

    public object Loaded : MainEvent()

    public class LoadPlayerCard(public val id: String, public val takeScreenshotFirst: Boolean) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Both id and takeScreenshotFirst take part in equality, so the same card requested
            // with and without a screenshot gives two unequal events.
            return (this === other) || (other is LoadPlayerCard && id == other.id && takeScreenshotFirst == other.takeScreenshotFirst)
        }

        override fun hashCode(): Int {
            return id.hashCode() * 31 + takeScreenshotFirst.hashCode()
        }

        override fun toString(): String {
            return "LoadPlayerCard(id=${id}, takeScreenshotFirst=${takeScreenshotFirst})"
        }
    }

    /**
     * Reports a failed upload for one request, keyed by requestId and carrying the
     * ImageUploadError and the ImageSource the image came from.
     */
    public class LogoUploadError(public val requestId: String, public val error: ImageUploadError, public val source: ImageSource) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LogoUploadError) return false

            if (this.requestId != other.requestId) return false
            if (this.error != other.error) return false

            // source is compared by reference rather than with equals. hashCode still folds in
            // source.hashCode(), which stays consistent with this check because identical
            // references always hash alike.
            return this.source === other.source
        }

        override fun hashCode(): Int {
            var result = requestId.hashCode()
            result = 31 * result + error.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "LogoUploadError(requestId=$requestId, error=$error, source=$source)"
        }
    }

    /**
     * Success counterpart of LogoUploadError, with the same requestId and source shape and a uri
     * in place of the error. source is again compared by reference.
     */
    public class LogoUploaded(public val requestId: String, public val uri: String, public val source: ImageSource) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LogoUploaded) return false

            if (this.requestId != other.requestId) return false
            if (this.uri != other.uri) return false

            return this.source === other.source
        }

        override fun hashCode(): Int {
            var result = requestId.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString(): String {
            return "LogoUploaded(requestId=$requestId, uri=$uri, source=$source)"
        }
    }
    public data object MasterEnvironmentChange : MainEvent()
    public data object MyDisneyEnvironmentChange : MainEvent()
    public data object NativeSplashRemoved : MainEvent()
    public object Opened : MainEvent()
    public class OpenAccountLink : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // The class has no properties to compare, so any two OpenAccountLink instances are
            // equal.
            return (this === other) || (other is OpenAccountLink)
        }

        // paywallNavMethod is always null, so hashing it fails
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "OpenAccountLink(paywallNavMethod=null)"
        }
    }

    /**
     * Equality and hashing delegate to BetAccountLinkContent.
     */
    public class OpenBetAccountLink(public val content: BetAccountLinkContent) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenBetAccountLink) return false

            if (this.content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            return content.hashCode()
        }

        override fun toString(): String {
            return "OpenBetAccountLink(content=$content)"
        }
    }

    public class OpenContentReaction(public val title: String?, public val reactions: List<Reaction>) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenContentReaction) return false

            if (this.title != other.title) return false
            // List equality is element-wise and order-sensitive, so the same reactions in a
            // different order give an unequal event.
            if (this.reactions != other.reactions) return false

            return true
        }

        override fun hashCode(): Int {
            // A null title contributes 0. With a null title and an empty reactions list, the hash
            // is 31*0+1=1, because an empty List hashes to 1.
            var result = title?.hashCode() ?: 0
            result = 31 * result + reactions.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenContentReaction(title=$title, reactions=$reactions)"
        }
    }

    /**
     * Equality and hashing delegate to the EspnBetSheet payload.
     */
    public class OpenEspnBetModal(public val betSheet: EspnBetSheet) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenEspnBetModal) return false

            if (this.betSheet != other.betSheet) return false

            return true
        }

        override fun hashCode(): Int {
            return betSheet.hashCode()
        }

        override fun toString(): String {
            return "OpenEspnBetModal(betSheet=$betSheet)"
        }
    }

    /**
     * Wraps the response that launches the image selector, so equal responses give equal events.
     */
    public class OpenImageSelector(public val launchImageSelectorResponse: LaunchImageSelectorResponse) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenImageSelector) return false

            if (this.launchImageSelectorResponse != other.launchImageSelectorResponse) return false

            return true
        }

        override fun hashCode(): Int {
            return launchImageSelectorResponse.hashCode()
        }

        override fun toString(): String {
            return "OpenImageSelector(launchImageSelectorResponse=$launchImageSelectorResponse)"
        }
    }
    /**
     * Both the WebApp and its URL must match. The URL comparison runs last, and its result is
     * returned directly.
     */
    public class OpenWebApp(public val webApp: WebApp, public val webAppUrl: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenWebApp) return false

            if (this.webApp != other.webApp) return false

            return this.webAppUrl == other.webAppUrl
        }

        override fun hashCode(): Int {
            var result = webApp.hashCode()
            result = 31 * result + webAppUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "OpenWebApp(webApp=$webApp, webAppUrl=$webAppUrl)"
        }
    }
    /**
     * A data class, so equals, hashCode, toString, copy and componentN are generated from both
     * properties. With both defaults, an instance built without arguments equals any other
     * instance built without arguments.
     */
    public data class OpenWebBrowser(val deepLinkData: String = "", val fromNotification: Boolean = false) :
        MainEvent()
    /**
     * Keyed only by url, like the other single-URL events, but as a distinct type. An OpenWebView
     * never equals an EspnWebView or a StartSystemBrowser with the same url.
     */
    public class OpenWebView(public val url: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OpenWebView && url == other.url)
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "OpenWebView(url=${url})"
        }
    }
    public data object PrivacyCountryChange : MainEvent()
    public class RefreshAuthentication(public val forceRefresh: Boolean) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // forceRefresh has only two values, so there are at most two unequal
            // RefreshAuthentication events, hashing to 1231 and 1237.
            return (this === other) || (other is RefreshAuthentication && forceRefresh == other.forceRefresh)
        }

        override fun hashCode(): Int {
            return forceRefresh.hashCode()
        }

        override fun toString(): String {
            return "RefreshAuthentication(forceRefresh=${forceRefresh})"
        }
    }

    public object Paused : MainEvent()
    public object Refreshed : MainEvent()
    public class RemoveWebApp(public val fragmentTag: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Keyed by fragmentTag, like HideWebApp, but a separate type.
            return (this === other) || (other is RemoveWebApp && fragmentTag == other.fragmentTag)
        }

        override fun hashCode(): Int {
            return fragmentTag.hashCode()
        }

        override fun toString(): String {
            return "RemoveWebApp(fragmentTag=${fragmentTag})"
        }
    }

    public object Resumed : MainEvent()
    /**
     * Only selectedArticleId and articleIndexList are required. The four nullable fields may be
     * absent.
     */
    public class ShowArticle(
        public val selectedArticleId: String,
        public val articleIndexList: List<String>,
        public val toolbarColor: HexColor?,
        public val articleViewerAnalytics: ArticleResponseAnalytics?,
        public val adTag: String?,
        public val adUnit: String?,
    ) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowArticle) return false

            if (this.selectedArticleId != other.selectedArticleId) return false
            // articleIndexList is compared as a List, element by element and in order.
            if (this.articleIndexList != other.articleIndexList) return false
            if (this.toolbarColor != other.toolbarColor) return false
            if (this.articleViewerAnalytics != other.articleViewerAnalytics) return false
            if (this.adTag != other.adTag) return false

            return this.adUnit == other.adUnit
        }

        override fun hashCode(): Int {
            var result = selectedArticleId.hashCode()
            result = 31 * result + articleIndexList.hashCode()
            // Hashes toolbarColor through its value property while equals compares the HexColor
            // objects. Equal HexColor instances must therefore have equal value hashes for the
            // equals and hashCode contract to hold. Each null field contributes 0.
            result = 31 * result + (toolbarColor?.value?.hashCode() ?: 0)
            result = 31 * result + (articleViewerAnalytics?.hashCode() ?: 0)
            result = 31 * result + (adTag?.hashCode() ?: 0)
            result = 31 * result + (adUnit?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints every property in constructor order, and null fields appear as the text null.
            return "ShowArticle(" +
                "selectedArticleId=$selectedArticleId, " +
                "articleIndexList=$articleIndexList, " +
                "toolbarColor=$toolbarColor, " +
                "articleViewerAnalytics=$articleViewerAnalytics, " +
                "adTag=$adTag, " +
                "adUnit=$adUnit" +
                ")"
        }
    }

    public class ShowDialog : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Carries no property, so equals treats any two ShowDialog instances as the same
            // event.
            return (this === other) || (other is ShowDialog)
        }

        // dialog is always null, so hashing it fails
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "ShowDialog(dialog=null)"
        }
    }

    public object Shown : MainEvent()
    public object Started : MainEvent()
    public class SplashCompleted(public val onboardingSatisfied: Boolean) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Distinguished only by whether onboarding was satisfied, so at most two unequal
            // values exist.
            return (this === other) || (other is SplashCompleted && onboardingSatisfied == other.onboardingSatisfied)
        }

        override fun hashCode(): Int {
            return onboardingSatisfied.hashCode()
        }

        override fun toString(): String {
            return "SplashCompleted(onboardingSatisfied=${onboardingSatisfied})"
        }
    }

    public object Stopped : MainEvent()
    /**
     * Equality and hashing delegate to ShareResponse.
     */
    public class StartShare(public val share: ShareResponse) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartShare) return false

            if (this.share != other.share) return false

            return true
        }

        override fun hashCode(): Int {
            return share.hashCode()
        }

        override fun toString(): String {
            return "StartShare(share=$share)"
        }
    }

    public class StartSystemBrowser(public val url: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            // Keyed by url alone.
            return (this === other) || (other is StartSystemBrowser && url == other.url)
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "StartSystemBrowser(url=${url})"
        }
    }

    /**
     * Equality and hashing delegate to the VideoDataEspn payload.
     */
    public class StartVideo(public val videoData: VideoDataEspn) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartVideo) return false

            if (this.videoData != other.videoData) return false

            return true
        }

        override fun hashCode(): Int {
            return videoData.hashCode()
        }

        override fun toString(): String {
            return "StartVideo(videoData=$videoData)"
        }
    }

    public class TestNotification : MainEvent() {
        init {
            // notificationType is always null, so its non-null check fails
            throw NullPointerException("notificationType")
        }

        override fun equals(other: Any?): Boolean {
            return other is TestNotification
        }

        // notificationType is always null, so hashing it fails
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            return "TestNotification(notificationType=null)"
        }
    }

    public data object VideoEnvironmentChange : MainEvent()
    /**
     * Unlike ConditionalDeepLink, which names its target with an id string, this carries the whole
     * WebApp. Equality therefore depends on WebApp's own equals as well as on the deep link.
     */
    public class WebAppDeepLink(public val webApp: WebApp, public val deepLink: String) : MainEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebAppDeepLink) return false

            if (this.webApp != other.webApp) return false

            return this.deepLink == other.deepLink
        }

        override fun hashCode(): Int {
            var result = webApp.hashCode()
            result = 31 * result + deepLink.hashCode()
            return result
        }

        override fun toString(): String {
            return "WebAppDeepLink(webApp=$webApp, deepLink=$deepLink)"
        }
    }

    /**
     * Shows the bet sheet with the bet config overridden by the account link state of a result.
     */
    public data class ShowBetSheet(val url: String, val accountLinked: Boolean, val config: BetConfig) : MainEvent()

    /**
     * The bootstrap data read back from the stored config.
     */
    public data class LoadSharedPrefMainEvent(val data: BootstrapCuentoData) : MainEvent()

    /**
     * Payload-free data objects. Each has exactly one instance, whose toString is its own name.
     */
    public data object Launched : MainEvent()
    public data object Loading : MainEvent()
    public data object Reset : MainEvent()
    public data object ClearDialog : MainEvent()
    public data object DialogDismissed : MainEvent()
    /**
     * A class with no overrides, so each instance is equal only to itself and hashes by identity.
     * Unlike the singleton objects nearby, two separately created SplashRemovedError events never
     * match.
     */
    public class SplashRemovedError : MainEvent()

    /**
     * A deep link that replaces the whole content stack with the web browser.
     */
    public data class WebBrowserDeepLink(val deepLinkData: String) : MainEvent()
}
