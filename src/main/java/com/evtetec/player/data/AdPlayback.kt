/*
 * Wraps an ad tag as playable content. When an UnauthenticatedPlayback is supplied, its media,
 * playback and authorization data are reused; otherwise defaults are built from the ad tag and
 * title.
 */
package com.evtetec.player.data

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdPlayback(
    val adTag: String,
    val unauthenticatedPlayback: UnauthenticatedPlayback? = null,
    val title: String? = null
) : PlayableMediaContent {

    @IgnoredOnParcel
    override val mediaData: MediaData =
        unauthenticatedPlayback?.mediaData
            ?: MediaData(adTag, title = title ?: "")

    @IgnoredOnParcel
    override val mediaPlaybackData: MediaPlaybackData =
        unauthenticatedPlayback?.mediaPlaybackData ?: MediaPlaybackData(autoStart = true)

    @IgnoredOnParcel
    override val authorizationType: AuthorizationType =
        unauthenticatedPlayback?.authorizationType ?: AuthorizationType.UNDETERMINED

    /**
     * True exactly when the fallback defaults above are in use.
     */
    val prestitial: Boolean
        get() = unauthenticatedPlayback == null
}
