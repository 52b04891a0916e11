/*
 * Builds a TimelineInfo snapshot on demand from the current ExoPlayer window, the media payload
 * and the playlist type, while a coroutine started at construction follows ad-break events. That
 * collector keeps the current break start position and break progress, which get() uses for the
 * playhead during a live insertion and, through the playhead, for the live duration. The timeline
 * type comes from the HLS playlist type when one is available, otherwise from the payload's
 * playlist live type. The first non-zero window start time is kept as the zero-position program
 * date time across calls.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.TimelineType.LiveComplete
import com.evtetec.dmp.TimelineType.LiveSlide
import com.evtetec.dmp.TimelineType.Vod
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import javax.inject.Provider
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class TimelineInfoProvider internal constructor(
    private val playerProvider: Provider<ExoPlayer?>,
    private val livePointProvider: Provider<Boolean>,
    private val mediaPayloadProvider: Provider<MediaItemPayload?>,
    scope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    private val playlistTypeProvider: (() -> Int)? = null,
) : Provider<TimelineInfo> {
    private var zeroPositionProgramDateTime: Long? = null
    /**
     * Non-null only between a break start and its end; read by getPlayheadPositionInWindow.
     */
    private var currentBreakStartPosition: Long? = null
    private var breakProgress: Long = 0L

    init {
        scope.launch {
            events.filterIsInstance<PlaybackSessionEvent.BreakableEvent>()
                .collect { breakableEvent ->
                    when (breakableEvent) {
                        is PlaybackSessionEvent.BreakStartedEvent -> {
                            currentBreakStartPosition =
                                breakableEvent.breakInfo.startPosition
                            // Progress starts from the playhead reported with the break start
                            // event.
                            breakProgress = breakableEvent.contextPlayheadPosition
                        }

                        is PlaybackSessionEvent.BreakProgressEvent -> {
                            breakProgress = breakableEvent.contextPlayheadPosition
                        }
	
                        is PlaybackSessionEvent.BreakEndedEvent -> {
                            currentBreakStartPosition = null
                            breakProgress = 0
                        }

                        is PlaybackSessionEvent.BreakContentSequenceEndedEvent -> {
                            // Ending the content sequence resets progress but keeps the break
                            // start, so a live insertion position falls back to the break start
                            // alone.
                            breakProgress = 0
                        }
                    }
                }
        }
    }

    private fun getDuration(currentWindow: Timeline.Window?, insertionProgress: Long): Long {
        val player = playerProvider.get()

        return when {
            currentWindow == null -> 0
            // Checked before isLive, so a live item with an unset content duration also reports 0.
            player != null && player.contentDuration == C.TIME_UNSET -> 0
            // Example: window offset 60000, default position 30000, playhead 45000 gives 60000 +
            // 45000 = 105000.
            isLive -> currentWindow.positionInFirstPeriodMs + max(
                currentWindow.defaultPositionMs,
                insertionProgress
            )

            else -> player?.contentDuration ?: 0
        }
    }

    private fun getPlayheadPositionInWindow(positionOfCurrentWindowInTimeline: Long): Long {
        val player = playerProvider.get() ?: return  C.TIME_UNSET
        val insertionStartPosition = currentBreakStartPosition
        // Example: break start 120000 with window offset 100000 gives 20000; with breakProgress
        // 5000 the result is 25000.
        val currentPositionInInsertion: Long? = insertionStartPosition?.let { it - positionOfCurrentWindowInTimeline}
        // The break position is used only while live and playing an insertion; otherwise the
        // content position applies.
        val timelinePosition: Long? =  currentPositionInInsertion?.takeIf { isLive && player.isPlayingInsertion }

        return timelinePosition?.let { it + breakProgress }
            ?: (player.contentPosition)
    }

    private val isLive: Boolean
        get() = playerProvider.get()?.isCurrentMediaItemLive == true ||
                mediaPayloadProvider.get()?.isLive == true

    private fun resolveTimelineType(
        playlistType: Int?,
        pboPlaylistTypeProvider: () -> TimelineType,
    ): TimelineType =
        playlistType
            ?.let { timelineTypeFromHlsPlaylist(it) }
            ?: pboPlaylistTypeProvider()

    /**
     * Any other playlist type, or a non-live item, maps to Vod, so a non-null playlist type never
     * reaches the payload fallback.
     */
    private fun timelineTypeFromHlsPlaylist(playlistType: Int): TimelineType {
        return when {
            isLive && playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> LiveComplete
            isLive && playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN -> LiveSlide
            else -> Vod
        }
    }

    override fun get(): TimelineInfo {
        val player = playerProvider.get()
        // Retried on each call while null or 0, then kept so later snapshots share one reference
        // time.
        if (zeroPositionProgramDateTime == null || zeroPositionProgramDateTime == 0L) {
            zeroPositionProgramDateTime = player?.currentWindowStartTimeMs()
        }
        val currentWindow = player?.getWindow()
        val positionOfCurrentWindowInTimeline = currentWindow?.positionInFirstPeriodMs ?: 0L
        // Without an explicit provider, the playlist type is read from the HLS manifest of the current window.
        val playlistType = playlistTypeProvider?.invoke()
            ?: (currentWindow?.manifest as? HlsManifest)?.mediaPlaylist?.playlistType
        val timelineType = resolveTimelineType(playlistType = playlistType) {
            mediaPayloadProvider.get().timelineType
        }
        val playheadPositionInWindow = getPlayheadPositionInWindow(positionOfCurrentWindowInTimeline)
        val totalBufferedDuration = player.totalBufferedDurationOrDefault()
        // The playhead is relative to the window, so adding the window offset places it on the
        // period timeline.
        val timelineLiveEdge =
            positionOfCurrentWindowInTimeline + playheadPositionInWindow

        return TimelineInfo(
            timelineType,
            timelineLiveEdge,
            zeroPositionProgramDateTime ?: 0L,
            positionOfCurrentWindowInTimeline,
            getDuration(currentWindow, playheadPositionInWindow),
            player?.isCurrentMediaItemLive == false,
            livePointProvider.get(),
            0L,
            0L,
            totalBufferedDuration,
        )
    }
}

private val MediaItemPayload?.timelineType: TimelineType
    get() = when (this?.playlistLiveType) {
        PlaylistLiveType.complete -> Vod
        PlaylistLiveType.sliding -> LiveSlide
        PlaylistLiveType.event -> LiveComplete
        // A null payload also lands here, since this?. yields null.
        null -> TimelineType.Unknown
    }
