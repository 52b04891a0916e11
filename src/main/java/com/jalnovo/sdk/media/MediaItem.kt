package com.jalnovo.sdk.media

/**
 * A piece of media ready to be played: the descriptor it was asked for with, the context of its
 * playback, the playlist it is played from, where playback last stopped, and its tracking data.
 * Online and offline items implement it.
 */
interface MediaItem {

    /**
     * The descriptor that the item was fetched with.
     */
    val descriptor: MediaDescriptor

    /**
     * The playback-specific settings, when the item was fetched with any.
     */
    val playbackContext: PlaybackContext?

    /**
     * The playlist that the item is played from.
     */
    val defaultPlaylist: MediaItemPlaylist

    /**
     * Where playback of the item last stopped.
     */
    val playhead: MediaPlayhead

    /**
     * The item's tracking data for [key]; empty when the item has none.
     */
    fun getTrackingData(key: MediaAnalyticsKey): Map<String, Any>
}
