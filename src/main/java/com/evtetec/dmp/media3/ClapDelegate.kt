/*
 * Tracks clean-aperture (clap) payloads found in video formats and publishes the one in effect as
 * a ClapPayloadEvent on the session's shared event flow. A coroutine started at construction reads
 * that same flow. Each format change that yields a payload records a ClapInterval in a list sorted
 * by start time. It then emits that interval now or schedules it on the player for its start
 * position. Seeks re-emit the latest interval at or before the new position, and repeats of the
 * last emitted interval are skipped.
 */
package com.evtetec.dmp.media3

import android.os.Looper
import android.util.Rational
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ClapPayload
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.ClapPayloadEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.formatLogMessage
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * The primary constructor takes the payload extractor and scheduler directly. With a null
 * extractor the delegate never subscribes and stays inert.
 */
@UnstableApi
@PlaybackSessionScope
internal class ClapDelegate(
    private val playbackSessionId: String,
    private val formatToClapPayload: ((Format) -> ClapPayload?)?,
    private val playerProvider: PlayerProvider,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    sessionScope: CoroutineScope,
    // Posts a message to the player that invokes onDue on the main looper once playback reaches positionMs.
    private val scheduleClapAtPositionMs: (
        player: ExoPlayer,
        positionMs: Long,
        onDue: () -> Unit,
    ) -> Unit = { player, positionMs, onDue ->
        player.createMessage { _, _ ->
            onDue()
        }.setLooper(Looper.getMainLooper())
            .setPosition(positionMs)
            .setDeleteAfterDelivery(true)
            .send()
    },
) : PlaybackSessionDelegate {
    // Dagger entry point: it unwraps the session id string, takes the extractor from the service
    // configuration and keeps the default player-message scheduler.
    @Inject
    constructor(
        playbackSessionId: PlaybackSessionId,
        playerProvider: PlayerProvider,
        events: MutableSharedFlow<PlaybackSessionEvent>,
        sessionScope: CoroutineScope,
        playbackServiceConfiguration: ExoPlaybackServiceConfiguration,
    ) : this(
        playbackSessionId = playbackSessionId.id,
        formatToClapPayload = playbackServiceConfiguration.formatToClapPayload,
        playerProvider = playerProvider,
        events = events,
        sessionScope = sessionScope,
    )

    // Holds one recorded payload with the dimensions and stereo mode of its format. As a data
    // class, equality compares all five fields, and that drives the duplicate check.
    data class ClapInterval(
        val startTimeMs: Long,
        val clapPayload: ClapPayload,
        val width: Int,
        val height: Int,
        @C.StereoMode val stereo: Int,
    )

    // Holds the last interval actually emitted; it is used only to suppress repeat emissions.
    private var lastInterval: ClapInterval? = null
    // Holds every interval recorded this session, sorted ascending by startTimeMs. Entries leave
    // only through clear(), so repeated format changes add repeated entries.
    private val intervals = mutableListOf<ClapInterval>()

    init {
        if (formatToClapPayload != null) {
            sessionScope.launch {
                events.collect { event ->
                    if (event is InternalPlaybackSessionEvent.VideoInputFormatChangedEvent) {
                        onVideoInputFormatChanged(event)
                    } else if (event is InternalPlaybackSessionEvent.PositionDiscontinuity) {
                        onPositionDiscontinuity(event)
                    }
                }
            }
        }
    }

    private fun emitClapPlaybackSessionEvent(interval: ClapInterval) {
        // Equality covers startTimeMs too, so an identical payload at a different start time is
        // still emitted, while seeking within the current interval emits nothing.
        if (lastInterval == interval) {
            logcat(LogPriority.DEBUG) {
                formatLogMessage("$playbackSessionId skipping clap update because the value is the same", "")
            }
            return
        }
        lastInterval = interval
        @Suppress("RestrictedApi")
        val clapData = interval.clapPayload
        // Computes the clean-aperture aspect ratio (widthNum/widthDen)/(heightNum/heightDen) by
        // cross-multiplying into integers. For example, width 16/1 and height 9/1 give
        // Rational(16, 9), logged as 1.78.
        val clapCenterX = (clapData.cleanApertureWidthNumerator * clapData.cleanApertureHeightDenominator).toInt()
        val clapCenterY = (clapData.cleanApertureHeightNumerator * clapData.cleanApertureWidthDenominator).toInt()
        val aspectRatio = Rational(clapCenterX, clapCenterY)
        logcat(LogPriority.DEBUG) {
            formatLogMessage(
                """$playbackSessionId post clapData:
                   |startPositionMs:${interval.startTimeMs}
                   |aspectRatio:$aspectRatio ${String.format("%.2f", aspectRatio.toFloat())}
                   |video resolution:${interval.width}x${interval.height}
                   |stereoMode:${stereoModeToString(interval.stereo)}""".trimMargin(),
                "",
            )
        }
        events.tryEmit(
            ClapPayloadEvent(
                interval.clapPayload,
                interval.width,
                interval.height,
                interval.stereo,
            ),
        )
    }

    @VisibleForTesting
    @RestrictTo(value = RestrictTo.Scope.TESTS)
    fun onPositionDiscontinuity(
        event: InternalPlaybackSessionEvent.PositionDiscontinuity,
    ) {
        if (event.reason == Player.DISCONTINUITY_REASON_SEEK ||
            event.reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT
        ) {
            val playbackPositionMs = event.newPosition.positionMs
            // Relies on ascending order. With intervals at 0 and 5000 ms, a seek to 7000 picks
            // 5000 and a seek to 3000 picks 0. If every interval starts after the new position,
            // nothing is emitted.
            val lastInterval = intervals.lastOrNull { interval ->
                interval.startTimeMs <= playbackPositionMs
            }
            if (null != lastInterval) {
                emitClapPlaybackSessionEvent(interval = lastInterval)
            }
        }
    }

    @VisibleForTesting
    @RestrictTo(value = RestrictTo.Scope.TESTS)
    fun onVideoInputFormatChanged(
        event: InternalPlaybackSessionEvent.VideoInputFormatChangedEvent,
    ) {
        val format = event.format
        // A null result means the format carries no clap data, and the event is ignored.
        val clapPayload = formatToClapPayload?.invoke(format)
        if (clapPayload != null) {
            val player = playerProvider.get()
            // Without a player the interval is neither recorded nor emitted.
            if (player != null) {
                val clapStartOffsetInMs = if (clapPayload.mediaTimeUs == C.TIME_UNSET) {
                    // media time is unset: fall back on the event's playback position
                    event.eventPlaybackPositionMs
                } else {
                    Util.usToMs(clapPayload.mediaTimeUs)
                }

                val currentPlaybackPosition = player.currentPosition
                val clapInterval = ClapInterval(
                    startTimeMs = clapStartOffsetInMs,
                    clapPayload = clapPayload,
                    width = format.width,
                    height = format.height,
                    stereo = format.stereoMode,
                )
                // The interval is recorded before emitting, so a later seek can find it even if
                // the scheduled message never fires.
                intervals.add(clapInterval)

                if (intervals.size > 1) {
                    // Keeps the ascending order that the lastOrNull lookup in
                    // onPositionDiscontinuity depends on.
                    intervals.sortBy { i -> i.startTimeMs }
                }

                when {
                    // With the player at 1000 ms, a start of 2500 ms is scheduled while a start of
                    // 500 ms emits now. An unset position also emits now.
                    currentPlaybackPosition != C.TIME_UNSET && clapStartOffsetInMs > currentPlaybackPosition -> {
                        scheduleClapAtPositionMs(
                            player,
                            clapStartOffsetInMs,
                        ) {
                            emitClapPlaybackSessionEvent(clapInterval)
                        }
                    }

                    else -> {
                        emitClapPlaybackSessionEvent(clapInterval)
                    }
                }
            }
        }
    }

    // Used only to make the debug log readable.
    private fun stereoModeToString(@C.StereoMode stereoMode: Int): String {
        return when (stereoMode) {
            C.STEREO_MODE_MONO -> "MONO"
            C.STEREO_MODE_TOP_BOTTOM -> "TOP_BOTTOM"
            C.STEREO_MODE_LEFT_RIGHT -> "LEFT_RIGHT"
            C.STEREO_MODE_STEREO_MESH -> "STEREO_MESH"
            4 -> "INTERLEAVED_LEFT_PRIMARY"
            5 -> "INTERLEAVED_RIGHT_PRIMARY"
            else -> "UNKNOWN"
        }
    }

    override fun clear() {
        // Resetting lastInterval ensures the first interval after clearing is emitted even if it
        // equals the one sent before.
        intervals.clear()
        lastInterval = null
    }
}
