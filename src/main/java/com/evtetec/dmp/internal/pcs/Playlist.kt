/*
 * Holds the two nullable SlideDuration limits, maxSlideDuration and maxSlideDurationMultiView,
 * read from JSON by a generated adapter.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.media.SlideDuration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class Playlist(
    val maxSlideDuration: SlideDuration?,
    val maxSlideDurationMultiView: SlideDuration?
)
