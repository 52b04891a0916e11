/*
 * Declares one operation that drains buffered snapshots for a playback context.
 */
package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.media.PlaybackContext

interface SnapshotEventBuffer {
    /**
     * Drains the buffer of snapshots
     */
    fun drain(playbackContext: PlaybackContext, playbackEnded: Boolean, programBoundaryInfoBlock: String)
}
