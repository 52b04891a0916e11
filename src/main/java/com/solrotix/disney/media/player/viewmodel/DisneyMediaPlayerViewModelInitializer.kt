/*
 * Turns CreationExtras into a DisneyMediaPlayerViewModel as a function object, so it can be passed
 * or called like a lambda. It merges the factory's shared dependencies with the three per-screen
 * objects given to its constructor. It starts the view model from a default
 * DisneyMediaPlayerViewState and makes the saved state handle from the extras. The analytics
 * config object is used twice: once passed directly, and once inside the new MultiviewStateHolder.
 */
package com.solrotix.disney.media.player.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle
import com.solrotix.auth.adobe.core.AdobeAuthStore
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel
import com.solrotix.disney.media.player.features.multiview.MultiviewStateHolder

/**
 * createSavedStateHandle throws unless the extras hold the saved state registry owner and view
 * model store owner keys, so invoke needs extras that a ViewModelProvider supplies.
 */
class DisneyMediaPlayerViewModelInitializer(
    private val dependencies: DisneyMediaPlayerViewModelFactory,
    private val accessibilityManager: AccessibilityText,
    private val debugFeature: DebugAdobeViewModel,
    private val sessionHolder: MediaPlayerViewModel,
) : (CreationExtras) -> DisneyMediaPlayerViewModel {
    /**
     * Reading the lazy access enabler SDK value here forces its creation, and the cast throws
     * ClassCastException if it is neither null nor an AdobeAuthStore. Each view model gets its own new
     * MultiviewStateHolder.
     */
    override fun invoke(initializer: CreationExtras): DisneyMediaPlayerViewModel =
        DisneyMediaPlayerViewModel(
            savedStateHandle = initializer.createSavedStateHandle(),
            initialState = DisneyMediaPlayerViewState(),
            playbackServiceManager = dependencies.playbackServiceManager,
            mediaWatchProvider = dependencies.mediaWatchProvider,
            dmpAdParameters = dependencies.dmpAdParameters,
            accessibilitySettings = accessibilityManager,
            debugSettings = debugFeature,
            authManager = dependencies.adobeAuthProvider.lazyAccessEnablerSdk.value as AdobeAuthStore?,
            analyticsSessionManagerProvider = dependencies.analyticsSessionManagerProvider,
            analyticsAppDataCallback = dependencies.analyticsAppDataCallback,
            analyticsActionManager = dependencies.analyticsActionManager,
            playerState = sessionHolder,
            playbackFlowTracker = dependencies.playbackFlowTracker,
            multiviewManager = MultiviewStateHolder(dependencies.analyticsAppDataCallback),
        )
}
