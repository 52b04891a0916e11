/*
 * Holds three optional capability flags read from JSON, mapping snake_case keys onto camelCase
 * properties.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioCapabilities(
    val atmos: CapabilityFlag?,
    @Json(name = "surround_sound")
    val surroundSound: CapabilityFlag?,
    @Json(name = "dts_x")
    val dtsX: CapabilityFlag?
)
