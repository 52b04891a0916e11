/*
 * Passes drop counts and service events to the held listeners, converting each event with toDmp
 * before delivery.
 */
package com.evtetec.dmp.rust

import androidx.annotation.Keep
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners

class MediaXPlaybackServiceJniBridge(private val listeners: PlaybackServiceListeners) {
    @Keep
    fun onDrop(nbDropped: Int) {
        listeners.onDrop(nbDropped);
    }

    @Keep
    fun onEvent(event: MediaXPlaybackServiceEvent) {
        listeners.onEvent(event.toDmp())
    }
}
