/*
 * Pairs one event with publisher results; the set type admits null, matching collectResults'
 * return type.
 */
package com.solrotix.analytics.core

import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.analytics.event.core.AnalyticsEventData

data class AnalyticsTrackingData(
    val eventData: AnalyticsEventData,
    val publisherDataSet: Set<PublisherData?>,
)
