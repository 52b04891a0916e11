/*
 * Holds one required scenario string, which PlaybackJsonAdapter parses and writes.
 */
package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Playback(
    val scenario: String
)
