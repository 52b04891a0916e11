package com.solrotix.analytics.tracker.nielsen.video.util

import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType

/**
 * A data class that encapsulates simple dependencies required by the Nielsen analytics tracker
 * to be able to report in a more constrained environment
 *
 * @property nielsenTrackingType The type of Nielsen tracking
 * @property videoPublisher Publisher data used by Nielsen to identify and track video content
 */
data class SimpleDependencies(
    val nielsenTrackingType: NielsenTrackingType,
    val videoPublisher: VideoAnalyticsPublisherData
)
