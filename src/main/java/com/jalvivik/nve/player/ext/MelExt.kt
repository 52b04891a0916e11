package com.jalvivik.nve.player.ext

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent

/**
 * Builds a placeholder event: preroll placement, default pod and slot data, no video, audio,
 * subtitle or error data, and an error exit cause.
 */
internal fun emptyAdPlaybackEndedEvent(): com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent =
    AdPlaybackEndedEvent(
        adPodPlacement = AdPodPlacement(podPosition = PodPosition.preroll, midRollIndex = null),
        adPodData = AdPodData(),
        adSlotData = AdSlotData(),
        adVideoData = null,
        adAudioData = null,
        adSubtitleData = null,
        cause = PlaybackExitedCause.error,
        adErrorData = null,
    )
