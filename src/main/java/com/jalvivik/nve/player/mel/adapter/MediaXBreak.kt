/*
 * Holds one ad break read from JSON, with snake_case keys mapped to property names by @Json, and
 * builds a Break2 from it with into(). id, type and startPositionMs are required, while the other
 * three may be null.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.Break2
import com.jalvivik.androidmediaplugin.data.BreakContentType2
import com.jalvivik.androidmediaplugin.data.SeekableState2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Break model mapped to Break2.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MediaXBreak(
  val id: String,
  @Json(name = "content_type") val type: BreakContentType2,
  @Json(name = "start_position") val startPositionMs: Long,
  @Json(name = "end_position") var endPositionMs: Long?,
  @Json(name = "planned_duration") val plannedDurationMs: Long?,
  @Json(name = "seekable_state") var seekableState: SeekableState2?,
) {
  /**
   * Each property is copied one-to-one; reassigning endPositionMs or seekableState here later does
   * not change a Break2 already built.
   */
  fun into(): Break2 {
    return Break2(id = id, contentType = type, startPositionMs = startPositionMs, endPositionMs = endPositionMs, plannedDurationMs = plannedDurationMs, seekableState = seekableState)
  }
}
