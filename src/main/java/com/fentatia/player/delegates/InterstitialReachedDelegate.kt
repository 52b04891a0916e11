package com.fentatia.player.delegates

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.util.InterstitialPositionMarker
import com.fentatia.player.util.TimePair

class InterstitialReachedDelegate(
    private val player: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    val markers = mutableListOf<InterstitialPositionMarker>()

    init {
        subscribeToEvents()
    }

    /**
     * Clear all markers when new media is loaded
     */
    private fun onResetDelegateState() = markers.clear()


    /**
     * Check if [timeMs] lies between the marker's resolve position and its start position.
     */
    private fun isInHotZone(timeMs: Long, marker: InterstitialPositionMarker): Boolean {
        // A marker's hot zone is the closed range from resolvePositionMs up to startPositionMs,
        // for example 55000..60000 ms.
        val atTimeBeforePosition = timeMs <= marker.startPositionMs
        val markerIsButTimeAhead = marker.resolvePositionMs <= timeMs

        return (atTimeBeforePosition && markerIsButTimeAhead)
    }

    /**
     * Check if both the old and the new time of [timePair] are within the [marker]'s hot zone.
     */
    private fun isInHotZone(timePair: TimePair, marker: InterstitialPositionMarker): Boolean {
        return (
            isInHotZone(timePair.oldTime, marker) &&
                isInHotZone(timePair.newTime, marker)
            )
    }

    @SuppressLint("CheckResult")
    private fun subscribeToEvents() {
        events.onResetForNewMedia().subscribe {
            onResetDelegateState()
        }
        events.onInterstitialPositionMarkerSet().subscribe {
            onNewPositionMarker(it)
        }
        // Time updates drop what the subscriber can't take before onTimeChanged, while seeks and
        // markers are handled directly.
        events.onTimeChanged().onBackpressureDrop()
            .subscribe(::onTimeChanged)
        events.onSeek().subscribe(::onSeek)
    }

    internal fun onSeek(timePair: TimePair) {
        markers.forEach { marker ->
            if (seekToInterstitialSource(timePair) && marker.startPositionMs <= timePair.newTime) {
                marker.crossed = true
            } else when (isInHotZone(timePair, marker) || marker.startPositionMs < timePair.newTime) {
                true -> Unit
                false -> marker.crossed = false
            }
        }
    }

    private fun seekToInterstitialSource(timePair: TimePair) =
        timePair.seekSource == SeekSource.SeekToInterstitialSource

    /**
     * Emit [InterstitialPositionMarker] if [timeMs] is within a [markers] hot zone.
     */
    internal fun onTimeChanged(timeMs: Long) {
        // No marker fires during ad playback, and markers stay uncrossed until content time
        // reaches them.
        if (player.isPlayingAd()) return

        // Only the first matching marker in insertion order is considered for each time update.
        val marker = markers.find { isInHotZone(timeMs, it) }

        if (marker != null && !marker.crossed) {
            events.interstitialMarkerCrossed(marker)
            marker.crossed = true
        }
    }

    internal fun onNewPositionMarker(marker: InterstitialPositionMarker) {
        // Newly added markers always start uncrossed, even if the same instance was crossed
        // before.
        marker.crossed = false
        markers.add(marker)
    }
}
