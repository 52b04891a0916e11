package com.jalvivik.nve.player.ext

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent

/**
 * Builds a placeholder event: preroll placement, default pod and slot data, no URLs or ad system,
 * and an error exit cause.
 */
internal fun emptyAdPlaybackEndedEvent(): com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent =
    AdPlaybackEndedEvent(
        placement = AdPodPlacement(podPosition = PodPosition.preroll, adBreakId = null),
        podInfo = AdPodData(),
        adSlot = AdSlotData(),
        adTagUrl = null,
        adSystem = null,
        mediaSourceUrl = null,
        exitCause = PlaybackExitedCause.error,
        exitedUrl = null,
    )
