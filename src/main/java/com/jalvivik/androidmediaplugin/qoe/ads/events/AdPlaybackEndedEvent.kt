/*
 * Holds what is reported when an ad's playback ends: the pod placement, the pod and slot data,
 * optional video, audio and subtitle data, the exit cause and optional error data. Moshi generates
 * the JSON adapter for it from the @JsonClass annotation.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonClass

/**
 * Only adInsertionTypeOverride has a default. Kotlin callers must pass the other eight, even the
 * nullable ones, but the JSON adapter accepts any nullable key being absent.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackEndedEvent(
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adVideoData: AdVideoData?,
    val adAudioData: AdAudioData?,
    val adSubtitleData: AdSubtitleData?,
    val cause: PlaybackExitedCause,
    val adErrorData: AdErrorData?,
    val adInsertionTypeOverride: AdInsertionType? = null
)
