/*
 * Builds ad asset metadata from an asset and its interstitial through a default interface method,
 * so implementers inherit it as is. Insertion type and creative subclass are fixed constants.
 */
package com.fentatia.player.conviva

import com.fentatia.player.ads.deriveInsertionType
import com.fentatia.player.ads.getPodPosition
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.Interstitial2
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

@Suppress("unused")
interface AdAssetMetadataFactory {
    /**
     * Duration is truncated toward zero, so 29,900 ms gives 29 seconds. A null asset id falls back
     * to the placeholder constant.
     */
    fun createAdAssetMetadata(asset: Asset2, interstitial: Interstitial2): AdAssetMetadata =
        AdAssetMetadata(
            streamUrl = asset.stream.toString(),
            durationInSeconds = asset.durationMs.milliseconds.toLong(DurationUnit.SECONDS),
            adInsertionType = INSERTION_TYPE_SGAI,
            podPosition = interstitial.getPodPosition(),
            creativeId =  asset.id ?: ID_FALLBACK,
            creativeSubClass = VIDEO_CREATIVE_SUBCLASS,
            interstitialType = asset.deriveInsertionType())

    companion object {
        const val INSERTION_TYPE_SGAI = "SGAI"
        const val ID_FALLBACK = "00000000-0000-0000-0000-000000000000"
        const val VIDEO_CREATIVE_SUBCLASS = "com.evtetec.digital.ads.api.models.VideoCreative"
    }
}
