package com.jalnovo.sdk.media

/**
 * A piece of media ready to be played: the descriptor it was asked for with and the context of its
 * playback. Online and offline items implement it.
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
}
