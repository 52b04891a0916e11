/*
 * Builds a multi-line debug text for one playback session, reading each part fresh from its
 * injected providers on every get call. Each call gathers the player, service and session details,
 * playback type, format info, live-point status, display resolution, offline flag and last error,
 * then fills them into one template. Any part may come out empty, and its blank line is then
 * dropped, so the output holds only the parts that apply.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import com.evtetec.dmp.internal.conviva.getConvivaFormattedError
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("LongParameterList")
internal class DebugStringProvider(
    private val playerVersion: String,
    private val exoPlaybackService: ExoPlaybackService,
    private val playbackSessionId: String,
    private val sessionIndex: Int,
    private val sessionStateProvider: () -> PlaybackSessionState,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val playerProvider: () -> ExoPlayer?,
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val isLiveProvider: () -> Boolean,
    private val livePointProvider: @JvmSuppressWildcards Provider<Boolean>,
    private val timelineInfoProvider: @JvmSuppressWildcards Provider<TimelineInfo>,
    private val mediaItemPayloadProvider: () -> MediaItemPayload?,
    private val errorInfoProvider: () -> ErrorInfo?,
) : Provider<String> {
    private fun debugEventsInBuffer(): String {
        val flowCount = events.replayCache.size
        // The size of the events flow's replay cache is shown only when it holds two or more
        // events; otherwise this line is left empty.
        return if (flowCount >= 2) "Buffered Events: $flowCount" else ""
    }

    @UnstableApi
    override fun get(): String {
        val player = playerProvider()
        val serviceDebugString = exoPlaybackService.debugString()
        // Only the first 8 characters of the session id are shown, and a shorter id is kept whole.
        val sessionLabel = playbackSessionId.take(8)
        // A sessionIndex of -1 leaves the index out of the output.
        val sessionIndexString = if (sessionIndex != -1) ", SessionIndex: $sessionIndex" else ""
        val sessionState = sessionStateProvider()
        val eventsInBuffer: String = debugEventsInBuffer()
        val playbackType = player.debugPlaybackType(
            timelineType = timelineInfoProvider.get().type,
            adCount = sgaiInsertionManager.assetCountForAdGroup(),
        )
        val formatInfo: String = player.debugString()
        // The live and live-point providers are queried only when a player exists.
        val livePoint: String? = player?.run {
            val isLive = isLiveProvider()
            val hasLivePoint = livePointProvider.get()
            debugIsAtLivePoint(isLive, hasLivePoint)
        }

        val displayResolutionString =
            DisplayResolutionEvaluator.currentDisplayResolution?.displayResolutionDebugString ?: ""

        val offline: String = mediaItemPayloadProvider()?.let {
            if (it.isOffline()) {
                "Offline"
            } else {
                ""
            }
        } ?: ""

        // The formatted error is cut to its first 200 characters, and having no error info gives
        // an empty line.
        val errorString = errorInfoProvider()?.let {
            it.getConvivaFormattedError()
        }?.take(200) ?: ""

        // trimIndent removes the shared indentation, then trimEmptyLines drops the lines left
        // blank by empty parts.
        return """
        $playerVersion
        $serviceDebugString
        PlaybackSessionId: $sessionLabel... $sessionIndexString
        PlaybackSessionState: $sessionState
        $eventsInBuffer
        $playbackType 
        $formatInfo
        $livePoint
        $displayResolutionString
        $offline
        $errorString
        """.trimIndent().trimEmptyLines()
    }
}
