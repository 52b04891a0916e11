/*
 * Turns player session events into calls on the current VideoTracker, keeping playhead and break
 * positions and four flags from one event to the next. Break positions are stored and sent one
 * above the player's values, and currentPosition returns the break position during a break and the
 * timeline position otherwise. A state change first closes an open rebuffer or seek, then reports
 * the new state. With no tracker set, events still update positions and flags but report nothing.
 */
package com.solrotix.disney.media.player.analytics

import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.analytics.trackers.VideoTracker
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PlaybackEventRouter @Inject constructor() : SessionEventHandler {
    /**
     * Last timeline playhead. reset leaves it alone, so it carries across sessions until the next
     * TimelineProgressEvent.
     */
    private var timelinePosition = 0L
    /**
     * Last break playhead plus one, so a contextPlayheadPosition of 4999 stores 5000; it is not
     * cleared by reset.
     */
    private var breakPosition = 0L
    private var eventTracker: VideoTracker? = null
    private val seeking = AtomicBoolean()
    private val rebuffering = AtomicBoolean()
    private val inBreak = AtomicBoolean()
    private val playing = AtomicBoolean()

    override fun onPlaybackEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.BreakContentStartedEvent ->
                eventTracker?.trackMediaEvent(
                    event.breakContent.id,
                    event.breakContent.subtype.name,
                    breakPosition,
                    event.breakContent.openMeasurementAsset?.durationMs ?: 0L,
                )
            is PlaybackSessionEvent.BreakContentEndedEvent ->
                eventTracker?.trackPosition(breakPosition, event.breakContent.durationMs)
            is PlaybackSessionEvent.BreakStartedEvent -> {
                // Set before the ad start is reported, so currentPosition already returns the
                // break position.
                inBreak.set(true)
                // Duration is passed as is and may be null, while the media event below gets 0 for
                // null.
                eventTracker?.trackAdStart(
                    event.breakInfo.id,
                    event.breakInfo.startPosition + 1,
                    event.breakInfo.duration,
                )
                // A passthrough break is reported both as an ad start and as a media event at the
                // same position, so startPosition 0 sends 1 to both.
                if (event.breakInfo.subType == BreakContentSubtype.PassthroughAds) {
                    eventTracker?.trackMediaEvent(
                        event.breakInfo.id,
                        event.breakInfo.subType.name,
                        event.breakInfo.startPosition + 1,
                        event.breakInfo.duration ?: 0L,
                    )
                }
            }
            is PlaybackSessionEvent.BreakEndedEvent -> {
                // Cleared before any report, so currentPosition already returns the timeline
                // position when the break end is sent.
                inBreak.set(false)
                // For passthrough breaks the position report comes before the ad end, the reverse
                // of the start order.
                if (event.breakInfo.subType == BreakContentSubtype.PassthroughAds) {
                    eventTracker?.trackPosition(event.breakInfo.startPosition + 1, event.breakInfo.duration ?: 0L)
                }
                eventTracker?.trackAdEnd(
                    event.breakInfo.id,
                    event.breakInfo.startPosition + 1,
                    event.breakInfo.duration,
                )
            }
            is PlaybackSessionEvent.BreakProgressEvent -> breakPosition = event.contextPlayheadPosition + 1
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                // Leaving Rebuffering reports trackPlaybackStart only when the change carries no
                // error; after an erroring exit the flag stays set, so a later Rebuffering reports
                // no new buffering.
                if (event.newState != PlaybackSessionState.Rebuffering && rebuffering.get() && event.error == null) {
                    rebuffering.set(false)
                    eventTracker?.trackPlaybackStart()
                }

                // Leaving Seeking always clears the flag and calls trackStop, even on error;
                // Seeking followed by Playing gives trackStop and then trackPlay.
                if (event.newState != PlaybackSessionState.Seeking && seeking.get()) {
                    seeking.set(false)
                    eventTracker?.trackStop()
                }

                when (event.newState) {
                    PlaybackSessionState.Playing -> {
                        // This flag alone backs isTracking.
                        playing.set(true)
                        eventTracker?.trackPlay()
                    }
                    PlaybackSessionState.Paused -> {
                        playing.set(false)
                        eventTracker?.trackPause()
                    }
                    // getAndSet reports buffering only on the first entry. Repeated Rebuffering
                    // states without a clean exit in between produce one trackBuffering call,
                    // flagged as an ad while a break plays.
                    PlaybackSessionState.Rebuffering -> if (!rebuffering.getAndSet(true)) {
                        eventTracker?.trackBuffering(inBreak.get())
                    }
                    // The playing flag is left unchanged, so isTracking stays true after
                    // completion.
                    PlaybackSessionState.Complete -> eventTracker?.trackComplete()
                    // The tracker's trackError sends the seek start; errors go through trackFlag.
                    PlaybackSessionState.Seeking -> {
                        seeking.set(true)
                        eventTracker?.trackError()
                    }
                    // A missing error still produces a trackFlag call, with an empty cause and
                    // fatal set to false.
                    PlaybackSessionState.Error -> event.error.let {
                        eventTracker?.trackFlag(
                            it?.cause ?: "",
                            it?.fatal ?: false,
                        )
                    }
                    else -> Unit
                }
            }
            is PlaybackSessionEvent.TimelineProgressEvent -> timelinePosition = event.timeline.playheadPosition
            is PlaybackSessionEvent.NielsenId3FrameEvent -> eventTracker?.trackWatermark(event.frame.watermark)
            // The tracker's trackStart sends the program end.
            is PlaybackSessionEvent.ProgramEndedEvent -> eventTracker?.trackStart()
            else -> Unit
        }
    }

    /**
     * Replacing the tracker keeps the flags and positions, so a new session inherits any open
     * rebuffer, seek or break unless reset is called.
     */
    override var tracker: VideoTracker?
        get() = eventTracker
        set(value) {
            eventTracker = value
        }

    /**
     * True from the first Playing until Paused, reset or stop; Complete and Error do not clear it.
     */
    override val isTracking: Boolean
        get() = playing.get()

    /**
     * Ids of the content and stream the session plays; kept until the next set.
     */
    var contentId: String? = null
        private set
    var streamId: String? = null
        private set

    /**
     * Neither id is cleared by reset or stop.
     */
    override fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    override fun setStreamId(streamId: String) {
        this.streamId = streamId
    }

    /**
     * Inside a break, a context playhead of 999 gives 1000; outside one, it gives the last
     * timeline playhead.
     */
    override val currentPosition: Long
        get() = if (inBreak.get()) breakPosition else timelinePosition

    /**
     * The session end is reported before the flags clear; the tracker stays set, so a second stop
     * reports a second session end.
     */
    override fun stop() {
        eventTracker?.trackSessionEnd()
        reset()
    }

    /**
     * Clears every flag without reporting anything to the tracker.
     */
    override fun reset() {
        seeking.set(false)
        rebuffering.set(false)
        inBreak.set(false)
        playing.set(false)
    }
}
