/*
 * Holds a file name and a line number, both required.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val file: String,
    val line: Int
)
