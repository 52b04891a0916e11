/*
 * Fires a position-reached event once for each stored marker whose time the playback position has
 * passed, ignoring ad playback and negative positions. Markers live in a TreeMap from a time in
 * milliseconds to the list of markers at that time, and the subscriptions made at construction
 * fill and empty it. A seek re-arms markers at or after the new time, and markers flagged
 * clearWhenReached are dropped from the tree once they fire.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.util.PositionMarker
import com.fentatia.player.util.TimePair
import java.util.TreeMap

class PositionReachedDelegate(
    private val player: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    val markerTree = TreeMap<Long, MutableList<PositionMarker>>()

    init {
        subscribeToEvents()
    }

    fun clearPositionMarker(marker: PositionMarker) {
        markerTree[marker.timeMs]?.apply {
            remove(marker)
            if (isEmpty()) markerTree.remove(marker.timeMs)
        }
    }

    fun onNewPositionMarker(marker: PositionMarker) {
        marker.crossed = false
        if (!markerTree.containsKey(marker.timeMs)) {
            markerTree[marker.timeMs] = mutableListOf(marker)
        } else markerTree[marker.timeMs]?.add(marker)
    }

    fun onResetDelegateState() {
        markerTree.clear()
    }

    fun onSeek(timePair: TimePair) {
        // tailMap includes the new time itself, so a seek back to 3000 re-arms markers at 3000 and
        // later.
        markerTree.tailMap(timePair.newTime).values.flatMap {
            it
        }.forEach {
            it.crossed = false
        }
    }

    fun onTimeChanged(positionMs: Long) {
        if (player.isPlayingAd() || positionMs < 0) return

        // Both ends of the range are inclusive: with markers at 5000 and 9000 and a position of
        // 7000, only the uncrossed 5000 marker fires.
        val pastMarkers = markerTree.subMap(0, true, positionMs, true).values.flatMap {
            it
        }.filter { !it.crossed }

        val reachedMarkers = pastMarkers.mapNotNull {
            events.positionMarkerReached(it)
            val clear = it.clearWhenReached
            it.crossed = true
            if (clear) it else null
        }

        reachedMarkers.forEach { clearPositionMarker(it) }
    }

    @SuppressLint("CheckResult")
    fun subscribeToEvents() {
        events.onResetForNewMedia().subscribe { onResetDelegateState() }
        events.onPositionMarkerSet().subscribe { onNewPositionMarker(it) }
        events.onPositionMarkerClear().subscribe { clearPositionMarker(it) }
        events.onTimeChanged().onBackpressureDrop().subscribe { onTimeChanged(it) }
        events.onSeek().subscribe { onSeek(it) }
    }
}
