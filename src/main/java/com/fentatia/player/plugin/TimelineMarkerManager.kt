package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.n
import com.jalvivik.androidmediaplugin.h_2

/**
 * Allows you to customize the TimelineMarkers displayed in the ScrubBar.
 */
interface TimelineMarkerManager {
    /**
     * Adds a single timeline marker to the timeline.
     */
    fun addTimelineMarker(marker: n)

    /**
     * Removes a single timeline marker from the timeline.
     */
    fun removeTimelineMarker(marker: n)

    /**
     * Updates a single timeline marker, makes no change if marker doesn't exist.
     */
    fun updateTimelineMarker(marker: n)

    /**
     * Current list of markers being rendered on the timeline.
     */
    fun getTimelineMarkers(): List<n>

    /**
     * Called with the interstitial session the scrub landed in, or null when it landed outside
     * one. Markers are re-highlighted to match.
     */
    fun onScrubbingResult(interstitialSession: h_2?)

    /**
     * Removes all timeline markers from the timeline.
     */
    fun clear()
}
