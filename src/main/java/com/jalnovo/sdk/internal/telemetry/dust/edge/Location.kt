package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonClass

/**
 * A source file and line number.
 */
@JsonClass(generateAdapter = true)
data class Location(
        val file: String,
        val line: Int
)
