/*
 * Holds playback attributes for Moshi-generated JSON parsing; every field has a default, so
 * missing keys give empty strings, empty lists or null.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackAttributes(
    val adPartner: String = "",
    val drms: List<String> = emptyList(),
    val security: PlaybackSecurity = PlaybackSecurity(),
    val encryptionType: String = "",
    val audioSegmentTypes: List<String> = emptyList(),
    val videoSegmentTypes: List<String> = emptyList(),
    val videoRanges: List<String> = emptyList(),
    val imageAspectRatio: Double? = null,
    val experienceContext: String = ""
)
