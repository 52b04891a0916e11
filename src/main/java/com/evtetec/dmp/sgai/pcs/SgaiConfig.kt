package com.evtetec.dmp.sgai.pcs

import com.jalnovo.sdk.media.SlugDuration

/**
 * Config model for SGAI
 *
 * @param beaconConnectionTimeoutMs - connection timeout in Ms for ping requests to PCS
 * @param beaconResponseTimeoutMs - response timeout in Ms for ping requests to PCS
 * @param enabled - flag to turn on and off SGAI completely
 * @param enableLiveDAI - flag to turn on and off SGAI for DAI content
 * @param gracePeriodMs - grace period in Ms
 */
data class SgaiConfig(
    val beaconConnectionTimeoutMs: Long = 10_000L, // 10 seconds
    val beaconResponseTimeoutMs: Long = 10_000L, // 10 seconds
    val enabled: Boolean = true,
    val enableLiveDAI: Boolean = true,
    val gracePeriodMs: Long = 45_000L, // 45 seconds
    val gracePeriodDecisionLeadTimeMs: Long = 5_000L, // 5 seconds
    val podResolveConnectionTimeoutMs: Long = 10_000L, // 10 seconds
    val podResolveLeadTimeMs: Long = 30_000L, // 30 seconds
    val podResolveResponseTimeoutMs: Long = 10_000L, // 10 seconds
    val excessiveAdBufferingTimeoutMs: Long = 10_000L, // 10 seconds
    val filterOutShortAssetForEAC3: Boolean = true,
    val shortAssetDurationThresholdMs: Long = 3_000L, // 3 seconds
    val slugDuration: SlugDuration? = null,
    val allowedCreatives: List<String> = emptyList(),
    val breakProgressEventIntervalMs: Long = 500L, // 500 ms
)
