/*
 * Presents an UnauthenticatedPlayback as PlayableMediaContent by forwarding its media, playback
 * and authorization data unchanged.
 */
package com.evtetec.player.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class UnauthenticatedPlaybackWithStitchedAd(
    val unauthenticatedPlayback: UnauthenticatedPlayback
) : PlayableMediaContent {

    /**
     * Each getter reads the wrapped object on every access rather than copying values at
     * construction.
     */
    override val mediaData: MediaData
        get() = unauthenticatedPlayback.mediaData

    override val mediaPlaybackData: MediaPlaybackData
        get() = unauthenticatedPlayback.mediaPlaybackData

    override val authorizationType: AuthorizationType
        get() = unauthenticatedPlayback.authorizationType
}
