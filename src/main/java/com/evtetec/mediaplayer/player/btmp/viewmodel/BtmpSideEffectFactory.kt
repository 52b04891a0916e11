/*
 * Derives one-off side effects from each reduced result. Terminate becomes a PlayHeadResponse
 * whose position depends on the current view state, PlayNext becomes RequestNextVideo, and every
 * other result yields null.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.player.data.MediaPlaybackData
import com.evtetec.player.data.UnauthenticatedPlayback

class BtmpSideEffectFactory : MviSideEffectFactory<BtmpResult, BtmpViewState> {
    override fun create(
        result: BtmpResult,
        currentViewState: BtmpViewState,
        nextViewState: BtmpViewState
    ): BtmpSideEffect? {
        return when (result) {
            is BtmpResult.Terminate -> {
                val newPlayableMediaContent = result.newPlayableMediaContent as? UnauthenticatedPlayback
                val currentPlayableMediaContent = currentViewState.playableMediaContent as? UnauthenticatedPlayback

                // The current position is kept only when the media ids match: same id and an ad
                // manager at 42000 ms gives 42000, while different ids give 0. If neither side is
                // an UnauthenticatedPlayback, both ids are null, compare equal, and the manager's
                // position is used.
                val position = if (newPlayableMediaContent?.mediaData?.id == currentPlayableMediaContent?.mediaData?.id) {
                    currentViewState.btmpAdManager?.currentPositionMilliseconds ?: 0L
                } else {
                    0L
                }

                // For unauthenticated new content, the current content's playback data is copied
                // with the chosen position, or a default MediaPlaybackData is used if the current
                // content isn't unauthenticated. Any other new content passes through unchanged.
                val playableMediaContent = newPlayableMediaContent?.copy(
                    mediaPlaybackData = currentPlayableMediaContent?.mediaPlaybackData?.copy(
                        position
                    ) ?: MediaPlaybackData()
                ) ?: result.newPlayableMediaContent

                BtmpSideEffect.PlayHeadResponse(playableMediaContent)
            }
            is BtmpResult.PlayNext -> BtmpSideEffect.RequestNextVideo
            else -> null
        }
    }
}
