/*
 * Builds the SgaiConfig for a session from the PCS response, using the live or the VOD section and
 * filling each null field from a default SgaiConfig. If the response has no ads section, getConfig
 * returns the defaults as they are. breakProgressEventIntervalMs is read from the ads section
 * itself, not from the live or VOD section, and is laid over the mapped result with copy. The two
 * mappers set different fields: only live sets enableLiveDAI, and only VOD sets the short-asset
 * filter fields and slugDuration.
 */
package com.evtetec.dmp.media3.ads.pcs

import com.evtetec.dmp.internal.pcs.Ads
import com.evtetec.dmp.internal.pcs.LiveConfig
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.VodConfig
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.jalnovo.sdk.media.SlugDuration

class SgaiConfigProvider(private val pcsResponse: PcsResponse) {
    private val defaults = SgaiConfig()

    fun getConfig(isLive: Boolean): SgaiConfig {
        // The elvis operator returns from getConfig at once. Inside with, the names live, vod and
        // breakProgressEventIntervalMs refer to the Ads object.
        return with(pcsResponse.ads ?: return defaults) {
            (if (isLive) mapLiveConfig(live) else mapVodConfig(vod)).copy(
                breakProgressEventIntervalMs = breakProgressEventIntervalMs
                    ?: defaults.breakProgressEventIntervalMs,
            )
        }
    }

    /**
     * The short-asset filter fields and slugDuration are not passed here, so they keep the
     * SgaiConfig constructor defaults, which equal the defaults field.
     */
    private fun mapLiveConfig(live: LiveConfig) = SgaiConfig(
        beaconConnectionTimeoutMs = live.beaconConnectionTimeoutMs ?: defaults.beaconConnectionTimeoutMs,
        beaconResponseTimeoutMs = live.beaconResponseTimeoutMs ?: defaults.beaconResponseTimeoutMs,
        enabled = live.enabled ?: defaults.enabled,
        enableLiveDAI = live.enableLiveDAI ?: defaults.enableLiveDAI,
        gracePeriodMs = live.gracePeriodMs ?: defaults.gracePeriodMs,
        gracePeriodDecisionLeadTimeMs = live.gracePeriodDecisionLeadTimeMs ?: defaults.gracePeriodDecisionLeadTimeMs,
        podResolveConnectionTimeoutMs = live.podResolveConnectionTimeoutMs ?: defaults.podResolveConnectionTimeoutMs,
        podResolveLeadTimeMs = live.podResolveLeadTimeMs ?: defaults.podResolveLeadTimeMs,
        podResolveResponseTimeoutMs = live.podResolveResponseTimeoutMs ?: defaults.podResolveResponseTimeoutMs,
        excessiveAdBufferingTimeoutMs = live.excessiveAdBufferingTimeoutMs ?: defaults.excessiveAdBufferingTimeoutMs,
    )

    /**
     * shortAssetDurationThreshold feeds shortAssetDurationThresholdMs despite the different name.
     * slugDuration is copied without a fallback to the defaults, unlike every other field here.
     */
    private fun mapVodConfig(vod: VodConfig) = SgaiConfig(
        beaconConnectionTimeoutMs = vod.beaconConnectionTimeoutMs ?: defaults.beaconConnectionTimeoutMs,
        beaconResponseTimeoutMs = vod.beaconResponseTimeoutMs ?: defaults.beaconResponseTimeoutMs,
        enabled = vod.enabled ?: defaults.enabled,
        gracePeriodMs = vod.gracePeriodMs ?: defaults.gracePeriodMs,
        gracePeriodDecisionLeadTimeMs = vod.gracePeriodDecisionLeadTimeMs
            ?: defaults.gracePeriodDecisionLeadTimeMs,
        podResolveConnectionTimeoutMs = vod.podResolveConnectionTimeoutMs
            ?: defaults.podResolveConnectionTimeoutMs,
        podResolveLeadTimeMs = vod.podResolveLeadTimeMs ?: defaults.podResolveLeadTimeMs,
        podResolveResponseTimeoutMs = vod.podResolveResponseTimeoutMs
            ?: defaults.podResolveResponseTimeoutMs,
        excessiveAdBufferingTimeoutMs = vod.excessiveAdBufferingTimeoutMs
            ?: defaults.excessiveAdBufferingTimeoutMs,
        filterOutShortAssetForEAC3 = vod.filterOutShortAssetForEAC3
            ?: defaults.filterOutShortAssetForEAC3,
        shortAssetDurationThresholdMs = vod.shortAssetDurationThreshold
            ?: defaults.shortAssetDurationThresholdMs,
        slugDuration = vod.slugDuration,
    )
}
