/*
 * A string-to-string metadata map, read and written as JSON through Moshi.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TimedMetadata(
    val metadata: Map<String, String>
)
