package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.VideoPlayer
import com.fentatia.player.error.BTMPException
import timber.log.Timber

/**
 * Delegate that determines when the player is reaching the tail edge of the live window
 * of a LIVE_SLIDE playlist.
 *
 * Once the position drops to [primaryThresholdMs] the tail edge is reported and a warning is
 * emitted; the warning is armed again once the position reaches [secondaryThresholdMs].
 * A behind-live-window playback error restarts playback at the live point.
 */
@SuppressLint("CheckResult")
class NearLiveWindowTailEdgeDelegate(
    liveTailEdgeThresholdMs: Long,
    liveTailEdgeWarningResetThresholdMs: Long,
    player: VideoPlayer,
    events: PlayerEvents,
) : LiveWindowEdgeDelegate(liveTailEdgeThresholdMs, liveTailEdgeWarningResetThresholdMs, player, events) {

    override val allowedForType: List<PlaylistType> = listOf(PlaylistType.LIVE_SLIDE)

    init {
        initialize()
    }

    private fun isBehindLiveWindowError(it: Throwable): Boolean =
        it is BTMPException && it.isBehindLiveWindowException

    private fun restartAtLivePointOnError(e: Throwable) {
        onRestartAtLivePoint()
    }

    private fun onRestartAtLivePoint() {
        player.restartAtLivePoint()
    }

    private fun shouldEmitWarning(): Boolean = closeToOuterEdge && !outsideOfThreshold

    /**
     * Reports reaching the live tail edge, resumes playback, emits the warning if needed and
     * marks the warning threshold as needing a reset so the warning is not emitted again.
     */
    override fun actionCloseToOuterEdge() {
        events.reachingLiveWindowTailEdge(true)
        // Playback is resumed so the position moves away from the tail instead of the window
        // sliding past it.
        player.play()
        if (shouldEmitWarning()) {
            events.reachingLiveWindowTailEdgeWarning()
        }

        // Arms the reset flag so shouldEmitWarning is false on later calls until the position
        // reaches secondaryThresholdMs.
        liveTailEdgeWarningThresholdNeedsReset(true)
    }

    /**
     * Reports that the live tail edge is no longer being reached.
     */
    override fun actionOutsideOfThreshold() {
        events.reachingLiveWindowTailEdge(false)
    }

    override fun closeToOuterEdge(relevantPosition: Long): Boolean {
        return relevantPosition > primaryThresholdMs
    }

    override fun evaluateState(relevantPosition: Long) {
        if (relevantPosition <= primaryThresholdMs) {
            // At or below the primary threshold the tail edge action runs on every evaluation, and
            // the return skips clearing the tail edge report.
            actionCloseToOuterEdge()
            return
        }
        // While the warning still needs a reset the tail edge stays reported, so it is not cleared
        // between the primary and reset thresholds.
        if (!liveTailEdgeWarningThresholdNeedsReset()) {
            actionOutsideOfThreshold()
        }
    }

    override fun handlePreviousState(closeToOuterEdge: Boolean) {
        Timber.d("handlePreviousState nothing to do")
    }

    override fun initialize() {
        super.initialize()
        events
            .onRecoverablePlaybackException()
            .filter(::isBehindLiveWindowError)
            .subscribe {
                restartAtLivePointOnError(it)
            }
    }

    /**
     * Whether the tail edge warning has been emitted and the position has not yet
     * reached the reset threshold.
     */
    fun liveTailEdgeWarningThresholdNeedsReset(): Boolean = outsideOfThreshold

    override fun relevantPosition(currentTime: Long): Long = currentTime

    override fun resetState() {
        closeToOuterEdge = false
        outsideOfThreshold = false
        events.reachingLiveWindowTailEdge(false)
    }

    override fun updateState(closeToOuterEdge: Boolean, withinThreshold: Boolean) {
        // closeToOuterEdge only ever goes from false to true here; only resetState clears it.
        if (!this.closeToOuterEdge && closeToOuterEdge) {
            this.closeToOuterEdge = true
        }
        if (withinThreshold) {
            liveTailEdgeWarningThresholdNeedsReset(false)
        }
    }

    override fun withinThreshold(relevantPosition: Long): Boolean {
        // Position is measured from the window start, so reaching the reset threshold means moving
        // far enough from the tail.
        return relevantPosition >= secondaryThresholdMs
    }

    fun liveTailEdgeWarningThresholdNeedsReset(needsReset: Boolean) {
        outsideOfThreshold = needsReset
    }
}
