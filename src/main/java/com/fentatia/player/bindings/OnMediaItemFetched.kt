/*
 * Passes each MediaItem it receives unchanged to receiver.onMediaItemFetched.
 */
package com.fentatia.player.bindings

import com.jalnovo.sdk.media.MediaItem

internal class OnMediaItemFetched(private val receiver: Bindings) : (MediaItem) -> Unit {
    override fun invoke(mediaItem: MediaItem) {
        receiver.onMediaItemFetched(mediaItem)
    }
}
