/*
 * Declares the closed set of side effects that the main activity's MVI flow can emit. Because the
 * class is sealed, a when over MainSideEffect can cover every case. Cases without data are
 * singletons, and cases that carry values are data classes compared by content. A few are plain
 * classes, so each instance is distinct.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.mvi.MviSideEffect
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.logo.model.ImageUploadError
import com.solrotix.image.selector.viewmodel.ImageSource

/**
 * Side effects of the main activity.
 */
sealed class MainSideEffect : MviSideEffect {
    object ReadyState : MainSideEffect()
    object EmptyState : MainSideEffect()
    object LoadingState : MainSideEffect()
    data class AccountLinkChange(val linked: Boolean) : MainSideEffect()
    /**
     * This is a plain class rather than an object, so every instance is a new value that equals
     * only itself, and two emissions never compare equal.
     */
    class OpenAccountLink : MainSideEffect()
    object DismissedState : MainSideEffect()
    object OpenedState : MainSideEffect()
    object RetryState : MainSideEffect()
    object ResetState : MainSideEffect()
    object ShutdownState : MainSideEffect()
    /**
     * Like OpenAccountLink, each instance is distinct.
     */
    class IdleState : MainSideEffect()
    object ClearState : MainSideEffect()

    data class RefreshAuthentication(val forceRefresh: Boolean) : MainSideEffect()

    /**
     * A data object, unlike the plain objects above, gets a generated toString that prints its
     * name.
     */
    data object MyDisneyEnvironmentChange : MainSideEffect()
    data object PrivacyCountryChange : MainSideEffect()

    data class BackPressedWebApp(val webAppId: String) : MainSideEffect()

    data object CloseApp : MainSideEffect()
    data object CrashApplication : MainSideEffect()

    /**
     * Video side effects.
     */
    data class StartVideo(val videoData: VideoDataEspn) : MainSideEffect()

    /**
     * Carries the view state that was current when the deep link arrived, along with the link and
     * the target web app.
     */
    data class ConditionalDeepLink(
        val deepLink: String,
        val webAppId: String,
        val currentViewState: MainActivityViewState
    ) : MainSideEffect()

    data class NavigateWebApp(val webApp: WebApp, val webAppUrl: String) : MainSideEffect()
    data class OpenWebApp(val webApp: WebApp, val webAppUrl: String) : MainSideEffect()

    data class OpenWebView(val url: String) : MainSideEffect()
    data class StartSystemBrowser(val url: String) : MainSideEffect()

    data class DismissWebApp(val webAppId: String) : MainSideEffect()

    data class StartShare(val share: ShareResponse) : MainSideEffect()

    data object VideoEnvironmentChange : MainSideEffect()
    data object AgeBandOverrideChange : MainSideEffect()

    data class LogoUploaded(
        val requestId: String,
        val uri: String,
        val source: ImageSource
    ) : MainSideEffect()

    /**
     * Both upload outcomes carry a requestId and an ImageSource, so either result can be tied back
     * to one upload.
     */
    data class LogoUploadError(
        val requestId: String,
        val error: com.melrolio.fantasyservice.logo.model.ImageUploadError,
        val source: ImageSource
    ) : MainSideEffect()

    data object MasterEnvironmentChange : MainSideEffect()

    // Deep link given as JSON, flagged when it was opened from a notification.
    data class CincoDeepLink(
        val deepLinkJson: String,
        val fromNotification: Boolean
    ) : MainSideEffect()

    data class LoadPlayerCard(val id: String) : MainSideEffect()

    /**
     * Each instance is distinct, as with the other plain classes here.
     */
    class TestNotification : MainSideEffect()
    data object LaunchedState : MainSideEffect()
}
