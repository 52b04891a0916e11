package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalnovo.sdk.media.qoe.AdInsertionType

/**
 * Reported when an ad pod is requested; paired with [AdPodFetchedEvent] for the same pod. The
 * insertion type override defaults to null.
 */
data class AdPodRequestedEvent(
    val adPodPlacement: AdPodPlacement,
    val adInsertionTypeOverride: AdInsertionType? = null
)
