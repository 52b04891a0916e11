/*
 * Maps an AdQoEData onto QoE reporting types: a presentation type from its asset kind and card
 * subtype, an interstitial placement from its pod position, and ad metadata bundling its pod and
 * slot data with a caller-given playhead position.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.data.AdKind
import com.jalvivik.androidmediaplugin.data.CardType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.jalnovo.sdk.media.qoe.InterstitialPlacement
import com.jalnovo.sdk.media.qoe.PresentationType

internal fun AdQoEData?.derivePresentationType(): PresentationType {
  return when {
    this == null -> PresentationType.unknown
    // An ad kind counts as an ad only with no subtype, so a linear ad carrying Slug falls through
    // to the slug branch.
    assetSubType == null && (assetType == AdKind.InteractiveAd || assetType == AdKind.LinearAd) -> PresentationType.ad
    assetSubType == CardType.Slug -> PresentationType.slug
    assetSubType == CardType.ContentPromo -> PresentationType.promo
    assetSubType == CardType.BrandBumper -> PresentationType.bumper
    assetSubType == CardType.NoahCard -> PresentationType.bumper
    assetSubType == CardType.TuneInCard -> PresentationType.bumper
    // Checked after every card subtype, so a Content asset with a card subtype reports that card's
    // type.
    assetType == AdKind.Content -> PresentationType.main
    else -> PresentationType.unknown
  }
}

internal val AdQoEData.interstitialPlacement: InterstitialPlacement
  get() = when (adPodPlacement.podPosition) {
    PodPosition.preroll -> InterstitialPlacement.preroll
    PodPosition.midroll -> InterstitialPlacement.midroll
    PodPosition.postroll -> InterstitialPlacement.postroll
  }

internal fun AdQoEData.toAdMetadata(adPodPlayheadPosition: Int): AdMetadata {
  return AdMetadata(
    adPodPlacement,
    adPodData,
    adSlotData,
    adPodPlayheadPosition
  )
}
