/*
 * Holds playback attributes that PlaybackAttributesJsonAdapter reads from and writes to JSON.
 * Every property has a default, so a missing key gives an empty string, an empty list, a default
 * PlaybackSecurity or null.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.PlaybackSecurity
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackAttributes(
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
