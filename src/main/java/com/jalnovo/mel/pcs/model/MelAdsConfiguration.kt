/*
 * Moshi-decoded ads configuration, split into live and VOD settings that each have timeouts, lead
 * times, a grace period and a short-asset filter. Every property has a default, so a JSON document
 * missing any key or section still decodes. The absent parts take the values written here.
 */
package com.jalnovo.mel.pcs.model

import com.jalnovo.mel.pcs.constant.Namespace
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelAdsConfiguration(
    @Transient val namespace: Namespace = Namespace.DefaultNamespace,
    val metadata: PcsMetadata = PcsMetadata(),
    val document: Document = Document(),
) {
    @JsonClass(generateAdapter = true)
    data class Document(
        val live: LiveConfig = LiveConfig(),
        val vod: VodConfig = VodConfig(),
    )

    /**
     * Example: {"document":{"live":{"enabled":false}}} yields a LiveConfig with enabled false and
     * every other field at its default, plus an all-default VodConfig.
     */
    @JsonClass(generateAdapter = true)
    data class LiveConfig(
        val playoutTolerance: Long = 1000,
        val beaconConnectionTimeout: Long = 10000,
        val beaconResponseTimeout: Long = 10000,
        val enabled: Boolean = true,
        val gracePeriod: Long = 45000,
        val gracePeriodDecisionLeadTime: Long = 5000,
        val podResolveConnectionTimeout: Long = 10000,
        val podResolveLeadTime: Long = 30000,
        val podResolveResponseTimeout: Long = 10000,
        val filterOutShortAssetForEAC3: Boolean = true,
        val shortAssetDurationThreshold: Long = 6000,
        val allowedCreatives: List<String> = listOf(),
    )

    /**
     * Same fields as LiveConfig, except there is no playoutTolerance and slugDuration stays null
     * when absent.
     */
    @JsonClass(generateAdapter = true)
    data class VodConfig(
        val beaconConnectionTimeout: Long = 10000,
        val beaconResponseTimeout: Long = 10000,
        val enabled: Boolean = true,
        val gracePeriod: Long = 45000,
        val gracePeriodDecisionLeadTime: Long = 5000,
        val podResolveConnectionTimeout: Long = 10000,
        val podResolveLeadTime: Long = 30000,
        val podResolveResponseTimeout: Long = 10000,
        val filterOutShortAssetForEAC3: Boolean = true,
        val shortAssetDurationThreshold: Long = 6000,
        val slugDuration: String? = null,
        val allowedCreatives: List<String> = listOf(),
    )

    companion object {
        /**
         * Passes exactly the values the parameter defaults would supply.
         */
        val DEFAULT =
            MelAdsConfiguration(
                metadata = PcsMetadata(),
                document = Document(live = LiveConfig(), vod = VodConfig()),
            )
    }
}
