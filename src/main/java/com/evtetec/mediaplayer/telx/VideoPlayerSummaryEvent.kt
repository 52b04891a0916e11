/*
 * Telemetry summary of one media player visit. Nullable fields default to null and time counters
 * to zero, though VideoPlayerSummaryEventBuilder passes every field.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.telx.TelxEvent

data class VideoPlayerSummaryEvent(
    val adsViewed: Long? = null,
    val enteredVideoPlayer: Boolean? = null,
    val exitMethod: String? = null,
    val timeSpentLandscapeSeconds: Long = 0,
    val timeSpentPortraitSeconds: Long = 0,
    val totalTimeSpentSeconds: Long = 0,
    val usedClosedCaptions: Boolean? = null,
    val videosWatched: Long? = null,
    val viewedLandscape: Boolean? = null,
    val viewedPortrait: Boolean? = null
) : TelxEvent
