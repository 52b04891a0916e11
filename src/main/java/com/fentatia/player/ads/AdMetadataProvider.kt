/*
 * Builds the ad metadata and presentation type reported to QoE for a media item. The item's tag is
 * read as a pair of numbers: a timeline index that picks an interstitial from the weakly held
 * controller, and an insertion index that picks that interstitial's asset session. Placement and
 * pod data come from the interstitial, and slot data and presentation type come from the session's
 * asset. If the controller is gone, the tag is not a pair, or placement, pod or slot data is
 * missing, it logs an AdDataNotFound error and returns placeholder metadata with -1 values and an
 * unknown presentation type.
 */
package com.fentatia.player.ads

import androidx.media3.common.MediaItem
import com.fentatia.player.plugin.BtmpInterstitialController
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacementType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.media.qoe.PresentationType
import timber.log.Timber
import java.lang.ref.WeakReference

class AdMetadataProvider(
    var interstitialController: WeakReference<BtmpInterstitialController>? = null,
) {
    fun getAdData(mediaItem: MediaItem): Pair<AdMetadata, PresentationType> {
        val mediaItemTagData = mediaItem.localConfiguration?.tag
        Timber.Forest.d("getAdData (for QoE) MediaItem tag data: $mediaItemTagData has interstitialController: ${interstitialController != null}")
        interstitialController?.get()?.let { controller ->
            if (mediaItemTagData is Pair<*, *>) {
                // A non-numeric element throws ClassCastException instead of falling back. For
                // example, tag Pair(2, 0) reads interstitial 2 and its asset session 0.
                val timelineIndex = (mediaItemTagData.first as Number).toInt()
                val insertionIndex = (mediaItemTagData.second as Number).toInt()
                val interstitial = controller.getInterstitial(timelineIndex)
                val assetSession = interstitial?.getAssetSession(insertionIndex)
                Timber.Forest.d("QoE assetSession ${assetSession ?: "assetSession:NULL"} ${interstitial ?: "interstitial:NULL"}")
                val placement = interstitial?.adPodPlacement
                val podData = interstitial?.adPodData
                val slotData = assetSession?.asset?.let { asset -> getAdSlotData(asset) }
                // Presentation type falls back to unknown by itself and never blocks the real
                // metadata from being returned.
                val presentationType = assetSession?.asset?.let { asset -> derivePresentationType(asset) } ?: PresentationType.unknown
                Timber.Forest.d("QoE AdMetadata adPodPlacement: $placement adPodData $podData adSlotData $slotData")
                if (placement != null && podData != null && slotData != null) {
                    return Pair(
                        AdMetadata(
                            placement,
                            podData,
                            slotData,
                            0,
                        ),
                        presentationType
                    )
                }
            }
        }
        Timber.Forest.e(AdDataNotFound(mediaItem), "Could not find AdData info for QoE returning fake data")
        return Pair(
            AdMetadata(
                AdPodPlacement(AdPodPlacementType.preroll, null),
                AdPodData(-1, -1),
                AdSlotData(),
                -1,
            ),
            PresentationType.unknown
        )
    }
}
