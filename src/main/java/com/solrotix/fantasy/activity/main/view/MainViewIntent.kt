/*
 * Defines the closed set of intents that the main screen emits into its MVI pipeline, each one a
 * MainViewIntent and so an MviIntent. Cases with no payload are singleton objects, while cases
 * with data are mostly data classes, so two intents built from equal fields compare equal and hash
 * alike. Because the hierarchy is sealed, a when over MainViewIntent can be exhaustive.
 * PlayerSquare nests a second sealed level that can be matched as one branch or by its three
 * cases.
 */
package com.solrotix.fantasy.activity.main.view

import android.content.res.Configuration
import com.melrolio.fantasyservice.logo.model.ImageUploadError
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.mvi.MviIntent
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.reactions.model.Reaction
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.fantasy.imageSelector.LaunchImageSelectorResponse
import com.solrotix.image.selector.viewmodel.ImageSource
import com.solrotix.model.article.ArticleResponseAnalytics
import com.solrotix.model.common.HexColor

/**
 * Adding a subtype makes every exhaustive when expression over this type fail to compile until it
 * handles the new case.
 */
sealed class MainViewIntent : MviIntent {
    object LaunchIntent : MainViewIntent()
    /**
     * Both parameters have defaults, so Initialize() equals Initialize("", false) under data class
     * equality.
     */
    data class Initialize(val deepLinkData: String = "", val fromNotification: Boolean = false) : MainViewIntent()
    data class StartVideo(val videoData: VideoDataEspn) : MainViewIntent()

    // Carries no notification type; every instance hashes alike.
    class TestNotification : MainViewIntent() {
        /**
         * Any two TestNotification instances are equal even though it is a class rather than an
         * object, so separately created instances behave like one value.
         */
        override fun equals(other: Any?): Boolean = this === other || other is TestNotification

        /**
         * hashCode returns the same value for every instance, in keeping with equals, so a
         * TestNotification may be put in a HashSet, used as a HashMap key, or passed to distinct().
         */
        override fun hashCode(): Int = TestNotification::class.hashCode()

        /**
         * Returns fixed text, because the class has no properties to print.
         */
        override fun toString(): String = "TestNotification(notificationType=null)"
    }

    data class StartShare(val share: ShareResponse) : MainViewIntent()
    data class OpenModalUrl(val url: String) : MainViewIntent()
    data class StartSystemBrowser(val url: String) : MainViewIntent()
    /**
     * Data class equality compares articleIndexList element by element, so two viewers with the
     * same ids in the same order are equal.
     */
    data class ShowArticleViewer(
        val selectedArticleId: String,
        val articleIndexList: List<String>,
        val toolbarColor: HexColor?,
        val articleViewerAnalytics: ArticleResponseAnalytics?,
        val adTag: String?,
        val adUnit: String?,
    ) : MainViewIntent()

    object OpenHelp : MainViewIntent()
    /**
     * This has the same fields as BetAccountUpdate, but they are distinct types, so equal url and
     * flag values never make the two equal.
     */
    data class OpenBetAccountLink(val url: String, val isBetLinked: Boolean) : MainViewIntent()
    object MarketingPrivacySettingsAction : MainViewIntent()

    data class Error(val errorMessage: String, val errorCode: String) : MainViewIntent()
    object OpenMenu : MainViewIntent()

    /**
     * HideFragment and RemoveFragment both target a fragment by tag alone and differ only in their
     * type.
     */
    data class HideFragment(val fragmentTag: String) : MainViewIntent()
    data class RemoveFragment(val fragmentTag: String) : MainViewIntent()
    /**
     * This has the same fields as OpenEspnBetModal, so only the type tells a handler which of the
     * two to do.
     */
    data class LaunchEspnBetSystemBrowser(val url: String, val origin: BetOrigin) : MainViewIntent()
    data class OpenEspnBetModal(val url: String, val origin: BetOrigin) : MainViewIntent()
    data class AccountLink(val linked: Boolean) : MainViewIntent()
    /**
     * Equality delegates to Configuration.equals, so two intents holding equal configurations
     * compare equal.
     */
    data class ConfigurationChanged(val configuration: Configuration) : MainViewIntent()
    object AccountHoldLoggedOutIntent : MainViewIntent()
    object ShowLoading : MainViewIntent()
    object RemoveContentIntent : MainViewIntent()
    object RetryLoadIntent : MainViewIntent()
    object BackPressed : MainViewIntent()
    object CloseModal : MainViewIntent()
    object DismissModal : MainViewIntent()
    object ShowOnboarding : MainViewIntent()
    object Logout : MainViewIntent()
    object PageStarted : MainViewIntent()
    /**
     * notificationSWID is nullable while fromNotification is required, so a handler must treat the
     * two separately.
     */
    data class DeepLink(
        val deepLinkJson: String,
        val notificationSWID: String?,
        val fromNotification: Boolean,
    ) : MainViewIntent()

    data class ConditionalDeepLink(val deepLink: String, val webAppId: String) :
        MainViewIntent()

    data class OpenWebApp(val webApp: WebApp, val webAppUrl: String) : MainViewIntent()
    object CompleteOnboardingIntent : MainViewIntent()
    object Resume : MainViewIntent()
    data class RefreshAuthentication(val forceRefresh: Boolean) : MainViewIntent()
    object Pause : MainViewIntent()
    data class LoadPlayerCard(val id: String, val takeScreenshotFirst: Boolean) : MainViewIntent()
    data class BetAccountUpdate(val url: String, val isBetLinked: Boolean) : MainViewIntent()
    object LoggedOutIntent : MainViewIntent()
    object NetworkReconnected : MainViewIntent()
    data class OpenContentReaction(val title: String?, val reactions: List<Reaction>) :
        MainViewIntent()

    /**
     * requestId ties this result to the upload that asked for it; uri is the uploaded image's address.
     */
    data class LogoUploaded(
        val requestId: String,
        val uri: String,
        val source: ImageSource
    ) : MainViewIntent()

    /**
     * requestId matches the field in LogoUploaded, so a handler can pair either outcome with the
     * upload that asked for it.
     */
    data class LogoUploadError(
        val requestId: String,
        val error: ImageUploadError,
        val source: ImageSource
    ) : MainViewIntent()
    data class OpenImageSelector(val launchImageSelectorResponse: LaunchImageSelectorResponse) :
        MainViewIntent()
    object ShowErrorDialog : MainViewIntent()
    object ClearCache : MainViewIntent()
    object CloseAppIntent : MainViewIntent()
    object SplashScreenRemoved : MainViewIntent()

    /**
     * Steps of the splash animation and of the player card capture, sent by the view itself.
     */
    sealed class PlayerSquare : MainViewIntent() {
        object TryAnimatePhase3 : PlayerSquare()
        object FinalizeAnimations : PlayerSquare()
        // This is the only PlayerSquare case with data; the other two are singletons and so equal
        // only to themselves.
        data class ToggleAnimation(val animate: Boolean, val playerCardId: String) : PlayerSquare()
    }

    data class EntitlementUpdate(val result: Boolean) : MainViewIntent()
    data class OneIdManagerUpdate(val event: OneIdEvent) : MainViewIntent()
    object Refresh : MainViewIntent()
    object Reset : MainViewIntent()
    object InAppReviewCompleted : MainViewIntent()
    object Finish : MainViewIntent()
    object NoOp : MainViewIntent()
    object LoadSharedPrefIntent : MainViewIntent()
    object CancelledIntent : MainViewIntent()
}
