/*
 * Holds what is reported when an ad's playback starts: the pod placement, the pod and slot data,
 * and optional video, audio and subtitle data. Moshi generates the JSON adapter for it from
 * @JsonClass.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonClass

/**
 * Only adInsertionTypeOverride has a default, so it is the only parameter the defaults constructor
 * can fill in.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackStartedEvent(
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adVideoData: AdVideoData?,
    val adAudioData: AdAudioData?,
    val adSubtitleData: AdSubtitleData?,
    val adInsertionTypeOverride: AdInsertionType? = null
)
