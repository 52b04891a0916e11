/*
 * Adds or removes an interstitial session's timeline marker on a playback session, keyed by the
 * interstitial's id.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.data.TimelineMarker

internal fun PlaybackSession.addTimelineMarker(session: InterstitialSession) {
    // Skips the add when a marker with that id already exists, so repeated calls never duplicate
    // it.
    if (timelineMarkers.any { it.id == session.interstitial.id }.not()) {
        addTimelineMarker(
            TimelineMarker(
                session.interstitial.startPositionMs,
                session.interstitial.endPositionMs,
                session.interstitial.id,
                null,
                session,
            )
        )
    }
}

internal fun PlaybackSession.removeTimelineMarker(session: InterstitialSession) {
    // Does nothing when no marker matches.
    timelineMarkers.find { it.id == session.interstitial.id }?.also {
        removeTimelineMarker(it)
    }
}
