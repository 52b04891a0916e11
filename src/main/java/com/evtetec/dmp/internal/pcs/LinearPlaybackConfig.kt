/*
 * Holds a linear playback scenario name with optional maximum video height and width.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * When Moshi parses this class, a missing scenario fails parsing, while missing size limits become
 * null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LinearPlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?
)
