/*
 * Turns each WebAppResult into the next WebAppViewState, then drives the web app engine to match.
 * The create method first derives the new state from the current one. If that state holds an
 * engine, it then passes the result to process, which hands over the new dark mode flag so that
 * loads and reloads use the current theme. Only Initialize sets the engine, so results that arrive
 * before it change state but reach no engine. Configuration changes raise refresh for embedded web
 * apps, and PageLoadError can show a dialog only for embedded ones.
 */
package com.evtetec.webapp.core.viewmodel

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.evtetec.extensions.darkModeEnabled
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.webapp.core.engine.WebAppEngine
import com.evtetec.webapp.core.viewmodel.WebAppResult.*
import com.evtetec.webapp.service.api.config.model.WebApp

class WebAppViewStateFactory(
    private val activityHelper: ActivityHelper,
    private val webApp: WebApp,
) : MviViewStateFactory<WebAppResult, WebAppViewState> {

    // Local night mode wins, then the app-wide default, then the system configuration.
    private fun darkMode(configuration: Configuration): Boolean {
        return when {
            activityHelper.localNightMode == AppCompatDelegate.MODE_NIGHT_YES -> true
            activityHelper.localNightMode == AppCompatDelegate.MODE_NIGHT_NO -> false

            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO -> false

            else -> configuration.darkModeEnabled
        }
    }

    /**
     * Only carries out side effects; results that merely change state map to Unit here.
     */
    private fun process(engine: WebAppEngine, result: WebAppResult, newViewState: WebAppViewState) {
        when (result) {
            is Initialize -> Unit
            is LoadUrl -> engine.loadUrl(result.webAppUrl, newViewState.isDarkModeEnabled)
            is PageLoaded -> engine.pageLoaded()
            is PageLoadError -> Unit
            // The flag comes from the new state, so a reload after a ConfigurationChanged already
            // uses the updated theme.
            Reload -> engine.reload(newViewState.isDarkModeEnabled)
            // A stale reload loads again as a fresh start, as the other stale paths do.
            StaleReload -> engine.reload(newViewState.isDarkModeEnabled, true)
            is StartSystemBrowser -> Unit
            RemoveWebApp -> Unit
            HideWebApp -> Unit
            NoOp -> Unit
            is PermissionRequestResult -> engine.permissionRequestResult(result.permissionRequest)
            CloseNativeApp -> Unit
            is ToggleSleepTimer -> Unit

            // These lifecycle results reach the engine unchanged; create only records
            // viewInForeground for the web app pair.
            BackPressed -> engine.backPressed()
            WebAppForeground -> engine.webAppForegrounded()
            WebAppBackground -> engine.webAppBackgrounded()
            // Application-wide foreground and background go through the engine's coreCommands, not
            // through its own methods.
            ApplicationForeground -> engine.coreCommands.publishApplicationForeground()
            ApplicationBackground -> engine.coreCommands.publishApplicationBackground()
            is ConfigurationChanged -> engine.configurationChanged(result.configuration)
            RestartPageLoadTimeout -> engine.startTimeout()
            RestartWebApp -> engine.restartWebApp()

            is OpenWebApp -> engine.openWebApp(result.webAppUrl, newViewState.isDarkModeEnabled)
            is OpenStaleWebApp -> engine.reload(newViewState.isDarkModeEnabled, true)

            is NavigateWebApp -> engine.navigateWebApp(result.webAppUrl, newViewState.isDarkModeEnabled)
            is NavigateStaleWebApp -> engine.loadUrl(result.webAppUrl, newViewState.isDarkModeEnabled, true)
        }
    }

    /**
     * True only for embedded web apps. An existing dialog stays shown; otherwise one is shown
     * while the view is in the foreground and either a load is still running or the web app sends
     * no ready command. Example: embedded, in the foreground, loading false and sendsReadyCommand
     * false gives true.
     */
    private fun shouldShowErrorDialog(viewState: WebAppViewState): Boolean {
        return when {
            webApp.embedded -> viewState.showErrorDialog || (viewState.viewInForeground && (viewState.loading || !webApp.sendsReadyCommand))
            else -> false
        }
    }

    /**
     * The new state is built first and passed to process afterwards, so engine calls see updated
     * values such as isDarkModeEnabled.
     */
    override fun create(currentViewState: WebAppViewState, result: WebAppResult): WebAppViewState {
        // Each branch copies currentViewState, so any field a branch does not name carries over
        // unchanged.
        val newState = when (result) {
            is ConfigurationChanged -> {
                val darkModeEnabled = darkMode(result.configuration)

                // Once raised, refresh stays set until PageLoaded clears it.
                currentViewState.copy(
                    refresh = currentViewState.refresh || webApp.embedded,
                    isDarkModeEnabled = darkModeEnabled
                )
            }

            is PageLoaded -> currentViewState.copy(
                showErrorDialog = false,
                loading = false,
                staleReload = false,
                refresh = false
            )

            is PageLoadError -> currentViewState.copy(
                showErrorDialog = shouldShowErrorDialog(currentViewState)
            )

            is OpenStaleWebApp -> currentViewState.copy(
                loading = true
            )

            is OpenWebApp,
            is NavigateWebApp,
            is StartSystemBrowser,
            CloseNativeApp,
            ApplicationForeground,
            RestartPageLoadTimeout,
            RestartWebApp,
            is PermissionRequestResult,
            ApplicationBackground -> currentViewState

            is NavigateStaleWebApp -> currentViewState.copy(loading = true)

            // shouldShowErrorDialog reads this flag when a PageLoadError arrives.
            WebAppForeground -> currentViewState.copy(
                viewInForeground = true
            )

            WebAppBackground -> currentViewState.copy(
                viewInForeground = false
            )

            // Hiding or removing the web app dismisses any error dialog.
            HideWebApp,
            RemoveWebApp -> currentViewState.copy(
                showErrorDialog = false
            )

            is Initialize -> currentViewState.copy(
                webAppEngine = result.webAppEngine,
                viewInForeground = true
            )

            is LoadUrl -> currentViewState.copy(
                loading = true
            )

            is Reload -> currentViewState.copy(
                loading = true
            )

            // staleReload stays true until PageLoaded clears it, together with loading and
            // refresh.
            StaleReload -> currentViewState.copy(
                loading = true,
                staleReload = true
            )

            is ToggleSleepTimer -> currentViewState.copy(keepScreenOn = !result.sleepTimerEnabled)

            is BackPressed,
            NoOp -> currentViewState
        }

        // The Initialize result itself reaches process with its new engine, where it does nothing.
        newState.webAppEngine?.let {
            process(it, result, newState)
        }

        return newState
    }
}
