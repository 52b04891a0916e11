/*
 * Holds one text cue read from JSON: its text plus layout values for line, position, size and
 * alignment. Every field has a default, and the @Json names map snake_case keys onto these
 * properties, so vertical_position fills line and text_position fills position.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CueEvent(
        val cue: String = "",
        @Json(name = "vertical_text_cue")
        val verticalType: Int = 0,
        @Json(name = "vertical_position")
        val line: Float = 0f,
        @Json(name = "is_vertical_percentage")
        val isVerticalPercentage: Boolean = false,
        val alignment: Int = 0,
        val size: Float = 0f,
        @Json(name = "is_webvtt")
        val isWebvtt: Boolean = false,
        @Json(name = "new_cue")
        val newCue: Boolean = false,
        @Json(name = "text_position")
        val position: Float = 0f,
        @Json(name = "line_align")
        val lineAlign: Int = 0
)
