/*
 * Derives one-off side effects from results. Terminate yields a PlayHeadResponse carrying the new
 * content, with the current player position kept when the same media is replayed. PlayNext yields
 * RequestNextVideo, and every other result yields null.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.PlayNext
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.Terminate
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.player.data.MediaPlaybackData
import com.evtetec.player.data.UnauthenticatedPlayback

class DisneyMediaPlayerSideEffectFactory :
        MviSideEffectFactory<DisneyMediaPlayerResult, DisneyMediaPlayerViewState> {
    override fun create(
            result: DisneyMediaPlayerResult,
            currentViewState: DisneyMediaPlayerViewState,
            nextViewState: DisneyMediaPlayerViewState
    ): DisneyMediaPlayerSideEffect? {
        return when (result) {
            is Terminate -> {
                val newMediaPlaybackContent = result.newPlayableMediaContent as? UnauthenticatedPlayback
                val previousMediaPlaybackContent = currentViewState.playableMediaContent as? UnauthenticatedPlayback

                var playHead = 0L
                val sameMedia = newMediaPlaybackContent?.mediaData?.id == previousMediaPlaybackContent?.mediaData?.id

                if (sameMedia) {
                    playHead = currentViewState.disneyMediaAdPlayer?.currentPositionMilliseconds ?: 0
                }

                // For example, with the same id and the player at 42000 ms, seekPosition becomes
                // 42000. A different id gives 0, and with no previous playback data the defaults
                // are used.
                val mediaPlaybackData =
                        previousMediaPlaybackContent?.mediaPlaybackData?.copy(seekPosition = playHead) ?: MediaPlaybackData()

                // Content that is not an UnauthenticatedPlayback is passed through unchanged.
                return DisneyMediaPlayerSideEffect.PlayHeadResponse(newMediaPlaybackContent?.copy(mediaPlaybackData = mediaPlaybackData)
                        ?: result.newPlayableMediaContent)
            }
            is PlayNext -> DisneyMediaPlayerSideEffect.RequestNextVideo
            else -> null
        }
    }
}
