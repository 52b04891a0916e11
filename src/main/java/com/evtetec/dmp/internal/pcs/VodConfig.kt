package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.media.SlugDuration
import com.squareup.moshi.JsonClass

/**
 * Configuration class for VOD playback related properties.
 * Note: Properties which are not required should be nullable.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VodConfig(
    val beaconConnectionTimeoutMs: Long?,
    val beaconResponseTimeoutMs: Long?,
    val enabled: Boolean?,
    val gracePeriodMs: Long?,
    val gracePeriodDecisionLeadTimeMs: Long?,
    val podResolveConnectionTimeoutMs: Long?,
    val podResolveLeadTimeMs: Long?,
    val podResolveResponseTimeoutMs: Long?,
    val filterOutShortAssetForEAC3: Boolean?,
    val shortAssetDurationThreshold: Long?,
    val slugDuration: SlugDuration,
    val excessiveAdBufferingTimeoutMs: Long?,
)
