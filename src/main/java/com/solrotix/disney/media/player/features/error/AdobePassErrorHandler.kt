package com.solrotix.disney.media.player.features.error

import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Carries the injected AdobePassErrorActions into the view model initializer.
 */
class AdobePassErrorHandler @Inject constructor(
    val adobePassErrorActions: AdobePassErrorActions) {

    /**
     * Builds the error view model on the player's flows; isDebugOverlayEnabled is read each time an
     * error is shown, and the paywall callbacks go to the authentication view model.
     */
    fun create(
        playerEvents: MediaPlayerViewModel,
        playerErrorViewState: PlayerErrorViewState,
        isDebugOverlayEnabled: () -> Boolean,
        authenticationViewModel: AiringAuthViewModel,
    ): PlaybackErrorViewModel =
        ViewModelInitializer(
            playerEvents,
            this,
            playerErrorViewState,
            isDebugOverlayEnabled,
            authenticationViewModel
        ).invoke(CreationExtras.Empty)
}
