package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalnovo.sdk.media.qoe.AdInsertionType

/**
 * Reported when an ad pod has been fetched: its data, its placement and the server request that
 * fetched it. The insertion type override defaults to null.
 */
data class AdPodFetchedEvent(
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val serverRequest: AdServerRequest,
    val adInsertionTypeOverride: AdInsertionType? = null
)
