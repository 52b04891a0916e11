/*
 * Decides the outcome of a scrub request. VOD is always allowed, and live content asks the program
 * boundary seek checker. An allowed seek resets the marker baseline and reports Deferred when the
 * SGAI scrubbing result points to a known break, or Applied otherwise. A disallowed seek reports
 * Blocked. Whatever the outcome, the player may then be paused and a Conviva seek-start event is
 * emitted.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import kotlinx.coroutines.flow.MutableSharedFlow
import logcat.LogPriority
import logcat.logcat
import javax.inject.Provider

internal class ScrubResultProvider(
    private val timelineInfoProvider: TimelineInfoProvider,
    private val programBoundarySeekChecker: ProgramBoundarySeekChecker,
    private val sgaiPlayerHelperProvider: Provider<SgaiPlayerHelper?>,
    private val isLiveProvider: Provider<Boolean>,
    private val playerProvider: Provider<ExoPlayer?>,
    private val sdkMarkerManager: SdkMarkerManager,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
) {
    /**
     * The interstitial to be invoked takes priority over withinBreak as the source of the break
     * ID. The result is null when there is no ID, no break list, or no break with that ID.
     */
    private fun ScrubbingResult.toExpectedBreak(breaks: List<BreakInfo>?): BreakInfo? {
        // Extract break ID from the ScrubbingResult
        val breakId = when (val interstitial = interstitialToBeInvoked) {
            is SgaiInterstitialSession -> interstitial.id
            else -> when (val breakSession = withinBreak) {
                is SgaiBreakSession -> breakSession.id
                else -> null
            }
        }

        // If we found an ID, try to match it with the given breaks
        return if (breakId != null && breaks != null) {
            breaks.firstOrNull { it.id == breakId }
        } else {
            null
        }
    }
    fun scrub(position: Long, pause: Boolean): ScrubResultInfo {
        // The content position is the scrub's starting point, or 0 without a player. The SGAI
        // scrubbing call runs before the allow/block decision, so it runs even for blocked seeks.
        val currentTimeMs = playerProvider.get()?.let { it.contentPosition } ?:0
        val scrubbingResult = sgaiPlayerHelperProvider.get()?.sgaiPlaybackSession?.scrubbing(currentTimeMs,position)
        val isLive = isLiveProvider.get()
        val timelineInfo = timelineInfoProvider.get()
        // For VOD the check short-circuits, so canSeek is consulted only for live content.
        val result = if (isLive.not()
            || programBoundarySeekChecker.canSeek(timelineInfo, position)
        ) {
            // Moves the marker baseline to the target so markers skipped over are not later
            // reported as reached.
            sdkMarkerManager.onSeek(position)
            val markerInfo = scrubbingResult?.toExpectedBreak(sgaiPlayerHelperProvider.get()?.breaks)
            if (markerInfo != null) {
                ScrubResultInfo(SeekResult.Deferred,markerInfo)
            } else {
                ScrubResultInfo(SeekResult.Applied,null)
            }
        } else {
            logcat(LogPriority.DEBUG) {
                "scrub blocked position=$position pause=$pause"
            }
            ScrubResultInfo(SeekResult.Blocked,null)
        }

        // Pausing applies to every outcome, including Blocked.
        if (pause) {
            playerProvider.get()?.pause()
        }

        // tryEmit never suspends, and its Boolean result is ignored, so an event the flow does not
        // accept is lost.
        convivaEventFlow.tryEmit(ConvivaEvent.OnSeekStarted(position, result.expectedSeekResult))

        return result
    }
}
