/*
 * Builds a PlaybackErrorViewModel from the player view model's flows and maps its callbacks onto
 * paywall intents on the authentication view model. AdobePassErrorHandler.create calls it directly
 * with empty creation extras.
 */
package com.solrotix.disney.media.player.features.error

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel
import com.solrotix.disney.media.player.features.paywall.PaywallAction
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

internal class ViewModelInitializer(
    private val playerState: MediaPlayerViewModel,
    private val adobePassErrorHandler: AdobePassErrorHandler,
    private val viewState: PlayerErrorViewState,
    private val mediaListener: () -> Boolean,
    private val authenticationFeature: AiringAuthViewModel,
) : (CreationExtras) -> PlaybackErrorViewModel {

    /**
     * The creation extras are unused, and each call makes a new, empty SavedStateHandle.
     */
    override fun invoke(initializer: CreationExtras): PlaybackErrorViewModel {
        // Service errors come from resumeEventState and session-creation errors from
        // pauseEventState. playbackListener is the debug overlay check passed through unevaluated.
        return PlaybackErrorViewModel(
            initialState = viewState,
            savedStateHandle = SavedStateHandle(),
            playbackStateFlow = playerState.videoIdState,
            playbackServiceError = playerState.resumeEventState,
            brazeTriggerManager = { authenticationFeature.dispatchIntent(PaywallAction.ShowPaywall) },
            brazeInAppMessageHandler = { authenticationFeature.dispatchIntent(PaywallAction.ShowProviderLogin) },
            onRetry = { authenticationFeature.dispatchIntent(PaywallAction.ShowOneIdLogin) },
            adobePassErrorActions = adobePassErrorHandler.adobePassErrorActions,
            onAuthorized = { authenticationFeature.dispatchIntent(PaywallAction.ReAuthorizeThenStartPlayer) },
            playbackSessionCreationError = playerState.pauseEventState,
            playbackListener = mediaListener,
        )
    }
}
