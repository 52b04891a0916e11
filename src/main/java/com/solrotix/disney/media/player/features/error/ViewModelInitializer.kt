package com.solrotix.disney.media.player.features.error

import androidx.lifecycle.m0
import androidx.lifecycle.viewmodel.CreationExtras
import com.evtetec.dmp.media3.listeners.DispatchThunk
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

internal class ViewModelInitializer(
    private val playerState: MediaPlayerViewModel,
    private val adobePassErrorHandler: AdobePassErrorHandler,
    private val viewState: PlayerErrorViewState,
    private val mediaListener: DispatchThunk,
    private val authenticationFeature: AiringAuthViewModel,
) : (CreationExtras) -> PlaybackErrorViewModel {

    /**
     * The creation extras are ignored; every dependency comes from the constructor.
     */
    override fun invoke(initializer: CreationExtras): PlaybackErrorViewModel {
     return PlaybackErrorViewModel(
         initialState = viewState,
         store = m0(),
         videoIdState = playerState.videoIdState,
         resumeEventState = playerState.resumeEventState,
         brazeTriggerManager = authenticationFeature::showLoginModal,
         brazeInAppMessageHandler = authenticationFeature::showTvProviderModal,
         startAnonymousMuxPlayback = authenticationFeature::startAnonymousMuxPlayback,
         adobePassErrorActions = adobePassErrorHandler.adobePassErrorActions,
         showAdobeFlow = authenticationFeature::showAdobePassFlow,
         pauseEventState = playerState.pauseEventState,
         mediaListener = mediaListener,
        )
    }
}
