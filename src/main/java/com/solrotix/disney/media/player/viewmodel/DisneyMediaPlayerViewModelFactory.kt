/*
 * Holds the dependencies that every player view model shares and builds one view model per call to
 * create. create hands these dependencies to a new DisneyMediaPlayerViewModelInitializer, together
 * with the screen's accessibility text, debug view model and player event holder, and runs it on
 * the given CreationExtras. The service manager arrives as a dagger.Lazy and the analytics session
 * manager as a Provider. Both are passed on unresolved, so neither is obtained when this factory
 * is injected.
 */
package com.solrotix.disney.media.player.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject
import javax.inject.Provider
import com.solrotix.auth.adobe.injection.AdobeAuthInjector
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.analytics.PlaybackAnalytics
import com.solrotix.disney.media.player.data.VodContentRepository
import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.AuthorizingPlaybackService
import com.solrotix.media.init.ad.AdInfoSource

/**
 * The fields are public because the initializer reads them straight from this factory instance,
 * and it never calls get() on the Lazy or the Provider.
 */
class DisneyMediaPlayerViewModelFactory @Inject constructor(
    val playbackServiceManager: dagger.Lazy<AuthorizingPlaybackService>,
    val mediaWatchProvider: VodContentRepository,
    val dmpAdParameters: AdInfoSource,
    val adobeAuthProvider: AdobeAuthInjector,
    val analyticsSessionManagerProvider: Provider<PlaybackAnalytics>,
    val analyticsAppDataCallback: AnalyticsConfig,
    val analyticsActionManager: ActionHandler,
    val playbackFlowTracker: PlaybackFlowListener,
) {

    /**
     * Builds the player's view model over these dependencies and the fragment's shared flows;
     * extras are the ViewModelProvider's, which its saved state handle is made from.
     */
    fun create(
        accessibilityText: AccessibilityText,
        debugAdobeViewModel: DebugAdobeViewModel,
        playerEvents: MediaPlayerViewModel,
        extras: CreationExtras
    ): DisneyMediaPlayerViewModel =
        DisneyMediaPlayerViewModelInitializer(this, accessibilityText, debugAdobeViewModel, playerEvents)
            .invoke(extras)
}
