package com.fentatia.player.delegates

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.VideoPlayer

class NearLiveWindowLiveEdgeDelegate(
    closeToOuterEdgeThresholdMs: Long,
    liveEdgeThresholdMs: Long,
    player: VideoPlayer,
    events: PlayerEvents,
) : LiveWindowEdgeDelegate(closeToOuterEdgeThresholdMs, liveEdgeThresholdMs, player, events) {

    override val allowedForType: List<PlaylistType> =
        listOf(PlaylistType.LIVE, PlaylistType.LIVE_SLIDE, PlaylistType.LIVE_COMPLETE)

    init {
        initialize()
    }

    private fun beforeLivePoint(currentPosition: Long): Long {
        // Distance behind the live point, e.g. live 60000 and position 55000 give 5000; smaller
        // means nearer live.
        return player.livePosition - currentPosition
    }

    override fun actionCloseToOuterEdge() {
        // Shows as live only if the player itself reports live content, so a completed stream is
        // not labelled live.
        events.showAsLive(player.isLive)
    }

    override fun actionOutsideOfThreshold() {
        events.showAsLive(false)
    }

    override fun closeToOuterEdge(relevantPosition: Long): Boolean {
        return relevantPosition < primaryThresholdMs
    }

    override fun evaluateState(relevantPosition: Long) {
        // If current time is close to the live position, and we have not already emitted
        // close to the outer edge, emit an close to the outer edge
        if (closeToOuterEdge && !outsideOfThreshold) {
            actionCloseToOuterEdge()
        }
        // If the current time is outside the threshold and we have not emitted an outside of threshold event
        // emit outside of threshold event
        if (!closeToOuterEdge && outsideOfThreshold) {
            actionOutsideOfThreshold()
        }
    }

    override fun handlePreviousState(closeToOuterEdge: Boolean) {
        if (outsideOfThreshold && closeToOuterEdge) {
            actionCloseToOuterEdge()
        }
    }

    override fun relevantPosition(currentTime: Long): Long {
        return beforeLivePoint(currentTime)
    }

    override fun resetState() {
        events.showAsLive(false)
        outsideOfThreshold = false
        // Starting as close to the edge means the first evaluation shows live without first
        // crossing the threshold.
        closeToOuterEdge = true // assume we are at the live position
    }

    override fun updateState(closeToOuterEdge: Boolean, withinThreshold: Boolean) {
        this.closeToOuterEdge = closeToOuterEdge
        // The threshold state is only updated while not close to the outer edge.
        if (!closeToOuterEdge) {
            this.outsideOfThreshold = !withinThreshold
        }
    }

    override fun withinThreshold(relevantPosition: Long): Boolean {
        return relevantPosition < secondaryThresholdMs
    }
}
