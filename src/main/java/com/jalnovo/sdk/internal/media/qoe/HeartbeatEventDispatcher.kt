/*
 * Contract for starting, stopping and releasing periodic heartbeat dispatch for one media item.
 */
package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.media.MediaItem

internal interface HeartbeatEventDispatcher {
    fun startPeriodicDispatch()
    fun stopPeriodicDispatch()
    fun release(forcedPlayheadMillis: Long?)

    fun setMediaItem(mediaItem: MediaItem?)
}
