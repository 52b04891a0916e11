/*
 * Marker holding a start position and an id; the generated equals compares both fields, which
 * agrees with the custom hash that mixes those same two values.
 */
package com.jalvivik.androidmediaplugin.data

data class TimelineMarker2(
    val startPositionMs: Long,
    val id: String
) {
    // endPositionMs, breakSession and interstitial are always null
    override fun hashCode(): Int = (startPositionMs.hashCode() * 961 + id.hashCode()) * 961

    override fun toString() =
        "TimelineMarker(startPositionMs=$startPositionMs, endPositionMs=null, id=$id, breakSession=null, interstitial=null)"
}
