/*
 * Holds three optional HDR capability flags, with the JSON key dolby_vision mapped to dolbyVision.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCapabilities(
    val hdr10: CapabilityFlag?,
    val hdr10Plus: CapabilityFlag?,
    @Json(name = "dolby_vision")
    val dolbyVision: CapabilityFlag?
)
