/*
 * Declares the receiver of playback events that reports position and tracking state and holds the
 * VideoTracker read for duration, airing type and metadata.
 */
package com.solrotix.disney.media.player.analytics

import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.disney.media.player.analytics.trackers.VideoTracker

interface SessionEventHandler {
    val currentPosition: Long
    fun onPlaybackEvent(event: PlaybackSessionEvent)

    val isTracking: Boolean

    var tracker: VideoTracker?

    fun reset()

    fun setContentId(contentId: String)

    fun setStreamId(streamId: String)
    fun stop()
}
