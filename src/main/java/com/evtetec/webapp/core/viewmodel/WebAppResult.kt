/*
 * Lists the results the web app view-model can produce as a sealed hierarchy implementing
 * MviResult. Cases with data are data classes and cases without data are singletons, so a when
 * over WebAppResult can be exhaustive.
 */
package com.evtetec.webapp.core.viewmodel

import android.content.res.Configuration
import com.evtetec.mvi.MviResult
import com.evtetec.webapp.core.engine.WebAppEngine
import com.evtetec.webapp.core.engine.WebAppReloadReason
import com.evtetec.webapp.core.models.PermissionRequest

sealed class WebAppResult : MviResult {
    data class ConfigurationChanged(val configuration: Configuration) : WebAppResult()

    data class Initialize(val webAppEngine: WebAppEngine) : WebAppResult()

    data class LoadUrl(val webAppUrl: String) : WebAppResult()

    data class NavigateWebApp(val webAppUrl: String) : WebAppResult()

    /**
     * Stale variants carry the same URL field as their non-stale counterparts but are separate
     * types, so handlers can tell them apart.
     */
    data class NavigateStaleWebApp(val webAppUrl: String) : WebAppResult()

    data class OpenWebApp(val webAppUrl: String) : WebAppResult()

    data class OpenStaleWebApp(val webAppUrl: String) : WebAppResult()
    object Reload : WebAppResult()

    object StaleReload : WebAppResult()

    /**
     * Unlike its plain object siblings, this is a data object, so its toString prints just the
     * name.
     */
    data object RestartWebApp : WebAppResult()

    object ApplicationBackground : WebAppResult()

    object ApplicationForeground : WebAppResult()

    object WebAppBackground : WebAppResult()

    object WebAppForeground : WebAppResult()

    object BackPressed : WebAppResult()
    object RestartPageLoadTimeout : WebAppResult()
    object PageLoaded : WebAppResult()
    /**
     * errorMessage defaults to null, so only the reason must be given; both fields match the
     * parameters of appLaunchError.
     */
    data class PageLoadError(
        val errorMessage: String? = null,
        val reason: WebAppReloadReason
    ) : WebAppResult()

    object CloseNativeApp : WebAppResult()
    data class PermissionRequestResult(val permissionRequest: PermissionRequest) : WebAppResult()
    data class StartSystemBrowser(val url: String) : WebAppResult()
    data class ToggleSleepTimer(val sleepTimerEnabled: Boolean) : WebAppResult()

    object RemoveWebApp : WebAppResult()

    object HideWebApp : WebAppResult()

    object NoOp : WebAppResult()
}
