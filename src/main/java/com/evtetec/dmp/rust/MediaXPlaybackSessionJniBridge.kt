/*
 * Passes drop counts and session events to the held listeners, converting each event with toDmp
 * before delivery.
 */
package com.evtetec.dmp.rust

import androidx.annotation.Keep
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners

class MediaXPlaybackSessionJniBridge(private val listeners: PlaybackSessionListeners) {
    @Keep
    fun onDrop(nbDropped: Int) {
        listeners.onDrop(nbDropped);
    }

    @Keep
    fun onEvent(event: MediaXPlaybackSessionEvent) {
        listeners.onEvent(event.toDmp())
    }
}
