/*
 * Holds an optional Playback, which stays null when the JSON omits it or sets it to null.
 */
package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DmpDocument(
    val playback: Playback?
)
