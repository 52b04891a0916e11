package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

/**
 * Analytics event that carries no data.
 */
internal class EmptyVideoEventThree : AnalyticsEventData
