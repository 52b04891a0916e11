package com.evtetec.webapp.core.view

import android.content.res.Configuration
import com.evtetec.mvi.MviIntent
import com.evtetec.webapp.core.engine.WebAppReloadReason
import com.evtetec.webapp.service.api.config.model.WebApp

/**
 * The root class for all WebApp framework intents.
 */
sealed class WebAppIntent : MviIntent {
    /**
     * Notify that the native application moved to the background.
     */
    object ApplicationBackground : WebAppIntent()

    /**
     * Notify that the native application moved to the foreground.
     */
    object ApplicationForeground : WebAppIntent()

    /**
     * Direct the WebApp to open the [webAppUrl] selected for the provided [webApp].
     */
    data class OpenWebApp(val webApp: WebApp, val webAppUrl: String) : WebAppIntent()

    /**
     * Direct the WebApp to navigate to the [webApp].
     */
    data class NavigateWebApp(val webApp: WebApp, val webAppUrl: String) : WebAppIntent()

    /**
     * Close the WebApp.
     */
    data class CloseWebApp(val webApp: WebApp) : WebAppIntent()

    /**
     * Close the native app.
     */
    object CloseNativeApp : WebAppIntent()

    /**
     * Start the system browser with the provided [url].
     */
    data class StartSystemBrowser(val url: String) : WebAppIntent()

    /**
     * Request for the WebApp to restart.
     */
    data object RestartWebApp : WebAppIntent()

    /**
     * Carries no payload, so it does not say which permission was granted. Receivers must already
     * know which request is pending.
     */
    data object PermissionRequestGranted : WebAppIntent()

    /**
     * The denied counterpart of PermissionRequestGranted, also without a payload. Only one
     * permission request can be told apart at a time.
     */
    data object PermissionRequestDenied : WebAppIntent()

    /**
     * Notify background state of the back-end WebApp.
     */
    object WebAppBackground : WebAppIntent()

    /**
     * Notify foreground state of the back-end WebApp.
     */
    data class WebAppForeground(val webApp: WebApp) : WebAppIntent()

    /**
     * Notify the back-end WebApp to mark itself as stale.
     */
    data class MarkStale(val webApp: WebApp) : WebAppIntent()

    /**
     * Reports a system back press as an intent with no data, leaving the receiver to decide what
     * going back means.
     */
    object BackPressed : WebAppIntent()

    /**
     * Direct system and WebApp initialization.
     */
    object Initialize : WebAppIntent()

    /**
     * Notification the WebApp has been initialized.
     */
    object Initialized : WebAppIntent()

    /**
     * Notification the page has finished loading.
     */
    object PageLoaded : WebAppIntent()

    /**
     * Notification the page has encountered a [reason] for a WebView error with optional [errorMessage].
     */
    data class PageLoadError(
        val errorMessage: String? = null,
        val reason: WebAppReloadReason
    ) : WebAppIntent()

    /**
     * Asks for a reload without a reason, unlike PageLoadError, which carries a
     * WebAppReloadReason. It is also separate from RestartWebApp, so the two can be handled
     * differently.
     */
    object Reload : WebAppIntent()

    /**
     * Notifies the WebApp to restart its page load timeout.
     */
    object RestartPageLoadTimeout : WebAppIntent()

    /**
     * Notifies the WebApp of the [configuration] of the app Activity.
     */
    data class ConfigurationChanged(val configuration: Configuration) : WebAppIntent()

    /**
     * An intent that performs no operation.
     */
    object NoOp : WebAppIntent()

    /**
     * Despite the name, this carries the wanted state rather than asking for a flip, so the
     * receiver is told whether the sleep timer should be on. Being a data class, two intents with
     * the same flag compare equal.
     */
    data class ToggleSleepTimer(
        val sleepTimerEnabled: Boolean
    ) : WebAppIntent()

    /**
     * Notifies the WebApp to load a URL.
     *
     * @property url The URL to load in the WebView.
     */
    data class LoadUrl(val url: String) : WebAppIntent()
}
