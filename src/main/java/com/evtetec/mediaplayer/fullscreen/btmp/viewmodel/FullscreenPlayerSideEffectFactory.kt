/*
 * Turns each result into at most one side effect by comparing the view state before the result is
 * reduced with the view state after it. Cast status changes request the play head, PlayNextVideo
 * requests the next video, and local playback starts a video only when the media changes.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerResult.CastStatusChanged
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerResult.InitializeLocalPlayback
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerResult.PlayNextVideo
import com.evtetec.mvi.MviSideEffectFactory

class FullscreenPlayerSideEffectFactory :
    MviSideEffectFactory<FullscreenPlayerResult, FullscreenPlayerViewState> {
    override fun create(
        result: FullscreenPlayerResult,
        currentViewState: FullscreenPlayerViewState,
        nextViewState: FullscreenPlayerViewState
    ): FullscreenPlayerSideEffect? {
        // Every branch needs the current top container, so while it is null (as in the default
        // view state) no effect is produced, not even for PlayNextVideo.
        val topContainer = currentViewState.topContainer ?: return null
        return when {
            // Carries the media and fragment tag of the container showing before this result was
            // applied.
            result == CastStatusChanged -> {
                FullscreenPlayerSideEffect.RequestPlayHead(
                    topContainer.playbackMediaData,
                    topContainer.fragmentTag
                )
            }

            result == PlayNextVideo -> {
                FullscreenPlayerSideEffect.RequestNextVideo
            }

            // A second InitializeLocalPlayback that leaves the same media in the top container
            // gives null, which keeps playback from restarting. A next state with no top container
            // still counts as a change and starts the video.
            result is InitializeLocalPlayback && topContainer.playbackMediaData != nextViewState.topContainer?.playbackMediaData -> {
                // The content is taken from the result, and the tag is taken from the next top
                // container, falling back to the current one when there is none.
                FullscreenPlayerSideEffect.StartVideo(
                    result.playableMediaContent,
                    nextViewState.topContainer?.fragmentTag ?: topContainer.fragmentTag
                )
            }

            else -> null
        }
    }
}
