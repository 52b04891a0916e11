package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonClass

/**
 * The URN and source location of an invocation.
 */
@JsonClass(generateAdapter = true)
data class Invocation(
        val urn: String,
        val location: Location
)
