/*
 * Receives each playback snapshot event's data as it is posted.
 */
package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.media.qoe.PlaybackSnapshotEventData

interface SnapshotEventBufferListener {
    fun postSnapshotEventData(playbackSnapshotEventData: PlaybackSnapshotEventData)
}
