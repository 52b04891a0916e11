/*
 * Decodes a timeline marker from JSON and converts it into a TimelineMarker2 keyed by its start
 * position.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.TimelineMarker2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class MediaXTimelineMarker(
    @Json(name = "position")
    val startPositionMs: Long,
    @Json(name = "interstitial_id")
    val interstitialId: String,
    @Json(name = "break_id")
    val breakId: String
) {
    /**
     * A blank interstitialId falls back to breakId: with interstitialId "  " and breakId "b7", the
     * marker gets "b7".
     */
    fun into() = TimelineMarker2(
        startPositionMs,
        interstitialId.let { id -> id.ifBlank { null } } ?: breakId
    )
}
