/*
 * Base for delegates that track a live player's position against the window edge using two
 * thresholds. Subclasses define how a position is measured, tested and acted on. Subscriptions
 * happen only when initialize runs. Playlist-type changes and new media reset the state, and time
 * updates reach onTimeChanged only for live playback of an allowed type. Each update computes the
 * relevant position and tests it. The subclass then reacts to the previous state, the new state is
 * stored, and the position is evaluated.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.VideoPlayer

abstract class LiveWindowEdgeDelegate(val primaryThresholdMs: Long,
                                      val secondaryThresholdMs: Long,
                                      val player: VideoPlayer,
                                      val events: PlayerEvents)
    : ControllerDelegate {

    var closeToOuterEdge = false
    var outsideOfThreshold = false

    @VisibleForTesting
    internal var currentPlaylistType: PlaylistType = PlaylistType.VOD

    @SuppressLint("CheckResult")
    open fun initialize() {
        resetState()
        // Repeated types are dropped, so the state is reset only on an actual change. A first VOD
        // event is ignored because it matches the default.
        events.onPlayListType().filter { it != currentPlaylistType }.subscribe {
            currentPlaylistType = it
            resetState()
        }
        events.onNewMedia().subscribe { onNewMedia() }
        events.onTimeChanged().filter { player.isLive && allowedForType.contains(currentPlaylistType) }.subscribe {
            onTimeChanged(it)
        }
    }

    override fun onLifecycleStop() {
        super.onLifecycleStop()
        resetState()
    }

    open fun onNewMedia() = resetState()

    fun onTimeChanged(currentTime: Long) {
        val relevantPosition = relevantPosition(currentTime)
        val newCloseToOuterValue = closeToOuterEdge(relevantPosition)
        val newOutsideOfThreshold = withinThreshold(relevantPosition)

        handlePreviousState(newCloseToOuterValue)
        updateState(newCloseToOuterValue, newOutsideOfThreshold)
        evaluateState(relevantPosition)
    }

    abstract val allowedForType: List<PlaylistType>
    abstract fun evaluateState(relevantPosition: Long)
    abstract fun actionOutsideOfThreshold()
    abstract fun actionCloseToOuterEdge()
    abstract fun handlePreviousState(closeToOuterEdge: Boolean)
    abstract fun updateState(closeToOuterEdge: Boolean, withinThreshold: Boolean)
    abstract fun relevantPosition(currentTime: Long): Long
    abstract fun closeToOuterEdge(relevantPosition: Long): Boolean
    abstract fun withinThreshold(relevantPosition: Long): Boolean
    abstract fun resetState()
}
