/*
 * Reports which markers playback has passed since the previous check, using lastTimelineEvent as
 * the baseline. getReachedMarkers advances the baseline on each call, and onSeek moves it without
 * reporting anything.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.MarkerInfo

class SdkMarkerManager {
    var markers: List<MarkerInfo> = emptyList()
    private var lastTimelineEvent: Long = 0

    fun getReachedMarkers(playbackTime: Long): List<MarkerInfo> {
        val reachedMarkers = mutableListOf<MarkerInfo>()

        // Identify markers that have been reached
        markers.forEach { markerInfo ->
            if (markerInfo.startPosition >= lastTimelineEvent + 1 &&
                markerInfo.startPosition <= playbackTime
            ) {
                reachedMarkers.add(markerInfo)
            }
        }

        // The baseline follows playbackTime even when it moves backwards, which leaves the window
        // empty for that call.
        lastTimelineEvent = playbackTime
        return reachedMarkers
    }

    fun onSeek(playbackTime: Long) {
        lastTimelineEvent = playbackTime
    }
}
