package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.configuration.PlaylistType
import java.util.concurrent.TimeUnit

/**
 * One playback of media items through a player adapter: it prepares the player for an item,
 * falls back to another CDN when the current one fails, samples the stream and ends with a
 * release that reports why playback stopped.
 */
interface PlaybackSession {

    /**
     * The item last prepared; null before the first prepare.
     */
    val currentMediaItem: MediaItem?

    /**
     * Prepares the player for [mediaItem] from its default playlist and returns that playlist.
     */
    fun prepare(mediaItem: MediaItem): MediaItemPlaylist

    /**
     * Prepares the player for [mediaItem] from its playlist of [playlistType], with the caller's
     * [extraData], an artificial start-up delay in milliseconds and the start position. Returns
     * null when the item has no playlist of that type.
     */
    fun prepare(
        mediaItem: MediaItem,
        playlistType: PlaylistType,
        extraData: Map<String, Any>? = null,
        artificialDelayDuration: Int? = null,
        startTimeMillis: Long? = null
    ): MediaItemPlaylist?

    /**
     * Prepares the current item again from its next CDN, starting at [startTimeMillis]. Returns
     * false when there is no CDN left to fall back to.
     */
    fun prepareWithCdnFallback(startTimeMillis: Long?): Boolean

    /**
     * Takes a sample of the stream now and sends it.
     */
    fun collectStreamSample()

    /**
     * Ends the session for [cause]. An error ending carries the playback error, the exception and
     * its detail and message; a bookmark position, in [bookmarkTimeUnit], is stored when given.
     */
    fun release(
        cause: PlaybackEndCause,
        playbackError: PlaybackError? = null,
        exception: Throwable? = null,
        errorDetail: String? = null,
        errorMessage: String? = null,
        bookmarkPosition: Long? = null,
        bookmarkTimeUnit: TimeUnit? = null
    )
}
