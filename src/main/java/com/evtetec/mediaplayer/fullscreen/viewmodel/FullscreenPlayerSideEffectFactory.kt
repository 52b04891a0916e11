/*
 * Maps each reduced result to at most one side effect, given the view state before and after that
 * result. Nothing is emitted until the current state holds a top container, and results with no
 * mapping yield null.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class FullscreenPlayerSideEffectFactory :
    MviSideEffectFactory<FullscreenPlayerResult, FullscreenPlayerViewState> {
    override fun create(
        result: FullscreenPlayerResult,
        currentViewState: FullscreenPlayerViewState,
        nextViewState: FullscreenPlayerViewState
    ): FullscreenPlayerSideEffect? {
        // Without a current top container no effect is produced, even for PlayNextVideo.
        val topContainer = currentViewState.topContainer ?: return null
        return when (result) {
            // Re-requests the playhead for the media and fragment already shown, because a cast
            // status change leaves the view state itself unchanged.
            FullscreenPlayerResult.CastStatusChanged -> FullscreenPlayerSideEffect.RequestPlayHead(
                topContainer.playbackMediaData,
                topContainer.fragmentTag
            )
            is FullscreenPlayerResult.InitializeLocalPlayback -> {
                // Start playback only when the media shown in the top container changes
                if (topContainer.playbackMediaData != nextViewState.topContainer?.playbackMediaData) {
                    // Uses the next state's container fragment tag, falling back to the current one.
                    FullscreenPlayerSideEffect.StartVideo(
                        result.playableMediaContent,
                        nextViewState.topContainer?.fragmentTag ?: topContainer.fragmentTag
                    )
                } else null
            }
            FullscreenPlayerResult.PlayNextVideo -> FullscreenPlayerSideEffect.RequestNextVideo
            else -> null
        }
    }

}
