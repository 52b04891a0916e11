/*
 * Defines the public handle on one playback. Registered listeners hear about play state, playlist,
 * stream-load, scrub, position and seek events. The session exposes the playhead, timeline
 * markers, volume, bitrates, player mode, seekable range and live flag. It also offers seek,
 * skipAssetSession, pause and play, each returning a Boolean.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.PlayState
import com.evtetec.dmp.sgai.amp.data.PlayerMode
import com.evtetec.dmp.sgai.amp.data.Playhead
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.evtetec.dmp.sgai.amp.data.SeekableRange
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import org.joda.time.DateTime

/**
 * PlaybackSession class
 *
 * This class represents a playback session and can be called upon to get information about the
 * current playback state and control playback.
 */
abstract class PlaybackSession {

    /**
     * Every member except start has a default body that forwards its arguments to a matching
     * dispatch function, so implementors override only what they need.
     */
    interface Listener {
        fun playStateChanged(playState: PlayState) = dispatchPlayState(playState)
        fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) = dispatchProgramDateTime(programDateTime, dateRanges)
        /**
         * Hands the listener the insertion URL info, its recipe and the StreamSessionInfo before
         * the stream is loaded.
         */
        fun beforeStreamLoaded(
            insertion: InsertionUrlInfo,
            recipe: InsertionRecipe,
            sessionInfo: StreamSessionInfo
        ) {
            dispatchInsertion(insertion, recipe, sessionInfo)
        }
        fun streamPrepared() = dispatchStreamPrepared()
        fun streamReady() = dispatchStreamReady()
        /**
         * Returns a ScrubbingResult, so the listener can shape the scrub outcome, not just observe
         * it; the default returns null.
         */
        fun scrubbing(start: Long, target: Long): ScrubbingResult? = dispatchScrubbingResult(start, target)
        fun positionChanged(timeSpan: Long) = dispatchPosition(timeSpan)
        /**
         * Returns a SeekResult naming one of Blocked, Allowed or Deferred, so the listener decides
         * the outcome of a seek requested for the given cause.
         */
        fun seekRequested(from: Long, to: Long, cause: SeekCause): SeekResult =
            dispatchSeekResult(from, to, cause)

        /**
         * The only Listener member with no default body; positionMs is 0 when the caller omits it.
         */
        fun start(positionMs: Long = 0L)
        fun clickThrough() = dispatchBreak()
        fun signalProgramRollover(endingAvailId: String, startingAvailId: String) = dispatchAvailSwitch(endingAvailId, startingAvailId)
    }

    abstract fun addPlaybackSessionListener(listener: Listener)
    abstract fun removePlaybackSessionListener(listener: Listener)
    abstract fun addTimelineMarker(marker: TimelineMarker)
    abstract fun removeTimelineMarker(marker: TimelineMarker)
    abstract fun updateTimelineMarker(marker: TimelineMarker)
    abstract val timelineMarkers: List<TimelineMarker>
    abstract val playhead : Playhead
    abstract val volume: Double
    abstract val autoPlay: Boolean
    abstract val videoBitrate: Long
    abstract val audioBitrate: Long
    abstract val playerMode: PlayerMode
    abstract val seekableRange: SeekableRange
    abstract val isLive: Boolean
    abstract fun seek(position: Long): Boolean
    abstract fun skipAssetSession(): Boolean
    abstract fun pause(): Boolean
    abstract fun play(): Boolean
}
