/*
 * Deprecated per-session event callback; onDrop has an empty default body.
 */
package com.evtetec.dmp

@Deprecated("Listener subscription is deprecated")
interface PlaybackSessionListener {
    fun onEvent(event: PlaybackSessionEvent)
    fun onDrop(nbDropped: Int) {}
}
