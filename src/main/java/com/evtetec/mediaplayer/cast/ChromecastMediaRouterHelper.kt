package com.evtetec.mediaplayer.cast

import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.internal.view.SupportMenuItem
import androidx.mediarouter.app.MediaRouteActionProvider
import com.evtetec.mediaplayer.data.PlayerConfiguration

/**
 * Responsible to attach [ChromecastMediaRouter] to the [MenuItem]
 *
 * @param activity [AppCompatActivity] containing the menu item
 * @param chromecastMediaRouter [ChromecastMediaRouter] responsible for setting up Chromecast
 * @param playerConfiguration [PlayerConfiguration] that has the [PlayerConfiguration.enableChromecast] flag
 *
 */
class ChromecastMediaRouterHelper constructor(
    private val activity: AppCompatActivity,
    private val chromecastMediaRouter: ChromecastMediaRouter,
    private val playerConfiguration: PlayerConfiguration
) {
    /**
     * Connects [activity] with [chromecastMediaRouter], setup Chromecast ActionView for [castMenu]
     */
    fun initializeCastActionItem(castMenu: MenuItem) {
        // With Chromecast disabled the menu item is left untouched and the router is never
        // attached.
        if (!playerConfiguration.enableChromecast) return

        // Registering makes the router follow the activity lifecycle, which is what builds its
        // selector.
        activity.lifecycle.addObserver(chromecastMediaRouter)
        // Only SupportMenuItem exposes an action provider here; other items log a warning and are
        // skipped.
        val actionProvider = if (castMenu is SupportMenuItem) {
            castMenu.supportActionProvider
        } else {
            Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null")
            null
        }
        // Any other provider type, or none, leaves the menu item unchanged.
        if (actionProvider is MediaRouteActionProvider) {
            val selector = chromecastMediaRouter.mediaRouterSelector()
            // The selector is lateinit, so this check only matters if mediaRouterSelector is ever
            // made nullable.
            if (selector == null) {
                throw IllegalArgumentException("selector must not be null")
            }
            // Only update the provider and its button when the selector changed
            if (actionProvider.routeSelector != selector) {
                actionProvider.routeSelector = selector
                // The button may not exist yet; the stored selector is then picked up when it is
                // created.
                actionProvider.mediaRouteButton?.setRouteSelector(selector)
            }
        }
    }
}
