package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs

/**
 * What the ad metadata of one ad group is read from: the pod fetch, the asset sessions, the
 * placement of the pod and where it starts in the content. skippedAssetsDuration is the time of
 * the assets a live break skipped at its start; null for an interstitial.
 */
data class AdSessionInfo(
    val adPodFetchedEventArgs: AdPodFetchedEventArgs?,
    val assetSessions: List<AssetSession>?,
    val midrollIndex: Int?,
    val interstitialType: InterstitialType,
    val startPositionMs: Long,
    val skippedAssetsDuration: Long?,
)
