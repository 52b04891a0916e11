package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.data.AdKind
import com.jalvivik.androidmediaplugin.data.CardType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent

/**
 * A collection of data surrounding QoE events related to Interstitials.
 */
internal data class AdQoEData(
  val groupIndex: Int,
  val indexInGroup: Int,
  val assetType: AdKind,
  val assetSubType: CardType?,
  val videoRange: String,
  val adPodPlacement: AdPodPlacement,
  val adPodData: AdPodData,
  val adSlotData: AdSlotData,
  val adVideoData: AdVideoData? = null,
  val adAudioData: AdAudioData? = null,
  val adSubtitleData: AdSubtitleData? = null,
  val contentPromoInsertionPointContent: SgaiVodAuxiliaryInsertionPointContent? = null,
)
