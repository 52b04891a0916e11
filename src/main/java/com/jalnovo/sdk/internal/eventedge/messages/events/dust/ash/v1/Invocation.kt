/*
 * Pairs a urn string with a Location of file and line.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invocation(
    val urn: String,
    val location: Location
)
