/*
 * Deprecated callback for service events; onDrop does nothing unless overridden.
 */
package com.evtetec.dmp

@Deprecated("Listener subscription is deprecated")
interface PlaybackServiceListener {
    fun onEvent(event: PlaybackServiceEvent)
    fun onDrop(nbDropped: Int) {}
}
