/*
 * Adapts a Media3 Player to the PlaybackSession contract. Commands such as play, pause and seek go
 * to the player, and queries read player state or the session's own playhead and window. Listener
 * callbacks are logged and forwarded to a single external listener. The event flow is collected in
 * sessionScope from construction; each progress event updates the window position and the
 * playhead, and state events raise playStateChanged. Timeline positions differ from player
 * positions by the current window position, which seek subtracts and seekableRange adds.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.C
import androidx.media3.common.Player
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.PlaybackSessionStateChangedEvent
import com.evtetec.dmp.PlaybackSessionEvent.TimelineProgressEvent
import com.evtetec.dmp.media3.ads.toPlayState
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.SeekResult
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.PlayState
import com.evtetec.dmp.sgai.amp.data.PlayerMode
import com.evtetec.dmp.sgai.amp.data.Playhead
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.evtetec.dmp.sgai.amp.data.SeekableRange
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.evtetec.dmp.sgai.amp.getScrubbingResult
import com.evtetec.dmp.sgai.amp.resolveSeek
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalnovo.sdk.internal.media.StreamingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class SgaiPlaybackSession(
    private val player: Player,
    sessionScope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    initialPositionMs: Long,
    private val streamType: StreamingType,
    private val onSkipAssetSession: () -> Boolean,
) : PlaybackSession(), PlaybackSession.Listener {

    /**
     * Markers keep insertion order. add appends without checking for duplicates, and remove drops
     * only the first equal element.
     */
    override val timelineMarkers: MutableList<TimelineMarker> = mutableListOf()

    /**
     * Holds the one Playhead object returned by playhead; its fields are changed in place, so
     * callers holding it see later updates.
     */
    private val currentPlayhead: Playhead = DEFAULT_PLAYHEAD.copy()

    /**
     * Timeline position where the player's window starts. It is 0 until the first
     * TimelineProgressEvent, or when an event carries no window position.
     */
    private var currentWindowPosition: Long = 0

    /**
     * Only one listener is held. Adding replaces the previous one, and removing clears it
     * whichever listener is passed.
     */
    private var externalListener: Listener? = null

    /**
     * Runs for each event collected in sessionScope; event types other than progress and state
     * changes are ignored.
     */
    private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is TimelineProgressEvent -> {
                // Remember the window position; seeks are made relative to it
                currentWindowPosition = event.timeline.windowPosition ?: 0
                // The window position is stored first, so a listener reacting to this position
                // already sees the matching seekableRange and seek offset.
                positionChanged(event.timeline.playheadPosition)
            }

            is PlaybackSessionStateChangedEvent -> {
                playStateChanged(event.newState.toPlayState())
            }

            else -> Unit
        }
    }

    override fun playStateChanged(playState: PlayState) {
        AdsLogger.d { "PlaybackSession playStateChanged() $playState" }
        externalListener?.playStateChanged(playState)
    }

    override fun positionChanged(timeSpan: Long) {
        // Positions reported while the player is not READY are dropped. The playhead then keeps
        // its last value and the listener is not told.
        if (player.playbackState == Player.STATE_READY) {
            currentPlayhead.positionMs = timeSpan
            externalListener?.positionChanged(timeSpan)
        }
    }

    fun updateInferredPosition(positionMs: Long) {
        // Acts only while the position still holds the Long.MAX_VALUE placeholder from init. Once
        // this call or a ready positionChanged stores a real value, later calls do nothing.
        if (currentPlayhead.positionMs == Long.MAX_VALUE) {
            AdsLogger.d {
                "SgaiPlaybackSession updateInferredPosition: $positionMs"
            }
            currentPlayhead.positionMs = positionMs
        }
    }

    override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) {
        AdsLogger.d { "PlaybackSession playlistRetrieved() programDateTime:$programDateTime - dateRanges:$dateRanges" }
        // Stored on the shared playhead before forwarding, so a listener reading playhead during
        // the callback sees the new date time.
        currentPlayhead.programDateTime = programDateTime
        externalListener?.playlistRetrieved(programDateTime, dateRanges)
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        AdsLogger.d { "signalProgramRollover() endingAvailId: $endingAvailId, startingAvailId: $startingAvailId" }
        externalListener?.signalProgramRollover(endingAvailId, startingAvailId)
    }

    override fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: InsertionRecipe,
        sessionInfo: StreamSessionInfo
    ) {
        AdsLogger.d { "PlaybackSession beforeStreamLoaded() $insertion $recipe $sessionInfo" }
        externalListener?.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun streamPrepared() {
        AdsLogger.d { "PlaybackSession streamPrepared()" }
        externalListener?.streamPrepared()
    }

    override fun streamReady() {
        AdsLogger.d { "PlaybackSession streamReady()" }
        externalListener?.streamReady()
    }

    override val playhead: Playhead get() = currentPlayhead

    override val volume: Double get() = player.getVolume().toDouble()

    override val autoPlay: Boolean get() = player.playWhenReady

    /**
     * Bitrates are not tracked; both getters report NOT_SET, which is -1.
     */
    override val videoBitrate: Long get() = NOT_SET

    override val audioBitrate: Long get() = NOT_SET

    override val isLive: Boolean get() = streamType == StreamingType.LIVE

    override val playerMode: PlayerMode get() = PlayerMode.FullScreen

    /**
     * The window in timeline positions: from the window position over the content duration.
     */
    override val seekableRange: SeekableRange
        get() = SeekableRange(currentWindowPosition, currentWindowPosition + player.contentDuration.coerceAtLeast(0L))

    override fun play(): Boolean {
        player.play()
        return true
    }

    override fun pause(): Boolean {
        player.pause()
        return true
    }

    override fun seek(position: Long): Boolean {
        // Converts a timeline position to a player position. For example, with the window at
        // 60000, seek(90000) calls seekTo(30000). The method returns true without waiting for the
        // seek to finish.
        player.seekTo(position - currentWindowPosition)
        return true
    }

    override fun seekRequested(from: Long, to: Long, cause: SeekCause): SeekResult {
        // When a listener is set, its answer is used as is. Without a listener, resolveSeek
        // decides from the same from, to and cause.
        val realResult = externalListener?.seekRequested(from, to, cause) ?: resolveSeek(from, to, cause)
        AdsLogger.d { "PlaybackSession seekRequested() from:$from to:$to SeekCause:$cause, result:$realResult" }
        return realResult
    }

    override fun scrubbing(start: Long, target: Long): ScrubbingResult? =
        externalListener?.scrubbing(start, target) ?: getScrubbingResult(from = start, to = target)

    override fun addPlaybackSessionListener(listener: Listener) {
        AdsLogger.d { "SgaiPlaybackSession addPlaybackSessionListener" }
        externalListener = listener
    }

    override fun removePlaybackSessionListener(listener: Listener) {
        externalListener = null
    }

    override fun addTimelineMarker(marker: TimelineMarker) {
        AdsLogger.d { "SgaiPlaybackSession addTimelineMarker $marker" }
        timelineMarkers.add(marker)
    }

    override fun removeTimelineMarker(marker: TimelineMarker) {
        AdsLogger.d { "SgaiPlaybackSession removeTimelineMarker $marker" }
        timelineMarkers.remove(marker)
    }

    /**
     * Replaces the marker of the same id.
     */
    override fun updateTimelineMarker(marker: TimelineMarker) {
        AdsLogger.d { "SgaiPlaybackSession updateTimelineMarker $marker" }
        val index = timelineMarkers.indexOfFirst { it.id == marker.id }
        // Only the first marker with the same id is replaced. When no id matches, nothing is
        // added.
        if (index >= 0) timelineMarkers[index] = marker
    }

    override fun skipAssetSession(): Boolean {
        AdsLogger.d { "SgaiPlaybackSession skipAssetSession()" }
        // The result comes entirely from the callback given at construction.
        return onSkipAssetSession()
    }

    override fun start(positionMs: Long) {
        AdsLogger.d { "PlaybackSession start() positionMs:$positionMs" }
        externalListener?.start(positionMs)
    }

    override fun clickThrough() {
        AdsLogger.d { "PlaybackSession clickThrough()" }
        externalListener?.clickThrough()
    }

    companion object {
        const val NOT_SET = -1L
        private val DEFAULT_PLAYHEAD = Playhead(NOT_SET, null)
    }

    init {
        // Use the player's position when ready, else the initial position; Long.MAX_VALUE marks a position
        // still to be set by updateInferredPosition.
        currentPlayhead.positionMs = when {
            // Example: if the player is not yet READY and initialPositionMs is C.TIME_UNSET, the
            // position becomes Long.MAX_VALUE until updateInferredPosition supplies one.
            player.playbackState == Player.STATE_READY -> player.currentPosition
            initialPositionMs != C.TIME_UNSET -> initialPositionMs
            else -> Long.MAX_VALUE
        }

        // Collection starts only after the playhead is seeded and every property above is
        // initialized, so the first event never sees an unset state. The Job is not kept, so
        // collection stops only when sessionScope is cancelled or the flow completes.
        sessionScope.launch {
            events.collect(::onPlaybackSessionEvent)
        }
    }
}
