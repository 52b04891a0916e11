/*
 * Sorts timeline markers by substrings in their IDs and converts them into point markers for the
 * seek bar.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.data.TimelineMarker2
import com.jalvivik.seekbar.decorators.markers.Marker2
import com.jalvivik.seekbar.decorators.markers.MarkerType

internal fun TimelineMarker2.isBreakMarker(): Boolean = id.contains("BREAK")

internal fun TimelineMarker2.isInterstitialMarker(): Boolean =
    id.contains("INT") || id.contains("BEG")

/**
 * Start and end are both startPositionMs minus the offset, so the marker is a point: 90000 with an
 * offset of 30000 gives 60000.
 */
internal fun TimelineMarker2.toSeekBarMarker(startTimeOffset: Long = 0L) = Marker2(
    id = id,
    startPosition = startPositionMs - startTimeOffset,
    endPosition = startPositionMs - startTimeOffset,
    highlight = MarkerType.None
)
