/*
 * Contract for holding timeline markers that callers add, remove, update or clear, and for
 * reacting to where a scrub landed.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.TimelineMarker2

interface TimelineMarkerManager {
    // A null session: the scrub landed outside any interstitial.
    fun onScrubbingResult(interstitialSession: InterstitialSession2?)
    fun getTimelineMarkers(): List<TimelineMarker2>
    fun clear()
    fun addTimelineMarker(marker: TimelineMarker2)
    fun removeTimelineMarker(marker: TimelineMarker2)
    fun updateTimelineMarker(marker: TimelineMarker2)
}
