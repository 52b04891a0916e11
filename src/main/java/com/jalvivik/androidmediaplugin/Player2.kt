package com.jalvivik.androidmediaplugin

import com.jalvivik.androidmediaplugin.data.DateRange2
import com.jalvivik.androidmediaplugin.data.EmptyData
import com.jalvivik.androidmediaplugin.data.PlayerMode2
import com.jalvivik.androidmediaplugin.data.PlayerState
import com.jalvivik.androidmediaplugin.data.Playhead2
import com.jalvivik.androidmediaplugin.data.ScrubbingResult2
import com.jalvivik.androidmediaplugin.data.TimelineMarker2
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import org.joda.time.DateTime

/**
 * The play, pause, seek and skip methods return a Boolean indicating whether the request was
 * accepted.
 */
abstract class Player2 {

    // If the stream is configured to play automatically when loaded or not.
    abstract val autoPlay: Boolean

    // Flag indicating the stream is live or VOD.
    abstract val isLive: Boolean

    // The current mode of playback for the player.
    abstract val playerMode: PlayerMode2

    // The current position in the stream.
    abstract val playhead: Playhead2

    // Seekable range in the stream.
    abstract val seekableRange: EmptyData?

    /**
     * Current output volume.
     */
    abstract val volume: Double

    /**
     * Bitrates of the currently selected video and audio tracks.
     */
    abstract val videoBitrate: Long
    abstract val audioBitrate: Long

    /**
     * Marker updates and removals identify the marker by its equality.
     */
    abstract val timelineMarkers: List<TimelineMarker2>
    abstract fun addTimelineMarker(marker: TimelineMarker2)
    abstract fun updateTimelineMarker(marker: TimelineMarker2)
    abstract fun removeTimelineMarker(marker: TimelineMarker2)

    // Play the stream.
    abstract fun play(): Boolean

    // Pause the stream.
    abstract fun pause(): Boolean

    // Seek using ms.
    abstract fun seek(position: Long): Boolean

    // Skip an entire break for the current position.
    abstract fun skipAssetSession(): Boolean

    /**
     * A listener receives stream, state, position and seek callbacks until it is removed.
     */
    abstract fun addPlaybackSessionListener(listener: PlaybackListener)
    abstract fun removePlaybackSessionListener(listener: PlaybackListener)

    /**
     * seekRequested and scrubbing return results that decide what the player does, so each
     * implementation must answer promptly.
     */
    interface PlaybackListener {
        // A point at which the stream described is loaded and presumably ready to begin playback.
        fun streamReady()

        // Called once the stream is fully ready to begin playback.
        fun streamPrepared()

        // When the player begins loading a stream and passes in the most up to date session data.
        fun beforeStreamLoaded(
            base: InsertionUrlInfo?,
            recipe: InsertionRecipe,
            sessionInfo: PlaybackSessionInfo
        )

        // Called consistently as the state of the player changes.
        fun playStateChanged(state: PlayerState)

        // Called consistently as the position of the player changes.
        fun positionChanged(positionMs: Long)

        // Called when the user wants to seek to a specific period. Return a result telling whether
        // the seek is allowed, blocked or deferred.
        fun seekRequested(fromMs: Long, to: Long, action: SeekAction): SeekResult2

        // Called when the user pauses, seeks and attempts to resume playback with a seek; null
        // when the scrub crosses no break or interstitial.
        fun scrubbing(from: Long, to: Long): ScrubbingResult2?

        // When a new playlist is retrieved, the associated date will be reported here.
        fun playlistRetrieved(date: DateTime, dateRanges: List<DateRange2>?)

        // Signal that a program rollover has occurred between the given avails.
        fun signalProgramRollover(endingAvailId: String?, startingAvailId: String?)

        // Signal that the user has been click throughed somewhere.
        fun clickThrough()
    }
}
