package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData

/**
 * Extension of [QoEEventDataBuilder] with ad related fields builders
 *
 * See also [AdPodData]
 */
interface QoEEventAdDataBuilder: QoEEventDataBuilder {
    /**
     * Sets the data describing the current ad pod.
     */
    fun adPodData(adPodData: AdPodData?): QoEEventAdDataBuilder

    /**
     * Null is accepted so callers can send no ad playhead when none is known.
     */
    fun adPlayheadPosition(adPlayheadPosition: Int?): QoEEventAdDataBuilder

    fun adPodPlacement(adPodPlacement: AdPodPlacement?): QoEEventAdDataBuilder

    /**
     * Each setter returns the ad builder, so ad and base fields can be chained in one expression.
     */
    fun adSlotData(adSlotData: AdSlotData?): QoEEventAdDataBuilder
}
