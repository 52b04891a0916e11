package com.solrotix.analytics.tracker.nielsen.video.util

import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType

/**
 * A data class that encapsulates dependencies required by the Nielsen analytics tracker.
 *
 * @property nielsenTrackingType The type of Nielsen tracking
 * @property channelInfo Configuration parameters for the Nielsen tracking. This can be empty if there will be no live content
 * @property metadata Additional metadata to associate with video plays for analytics
 * @property videoPublisher Publisher data used by Nielsen to identify and track video content
 * @property playbackPublisher Publisher data which can override the video publisher data from the playback provider
 */
data class Dependencies(
    val nielsenTrackingType: NielsenTrackingType,
    val channelInfo: Map<String, String>,
    val metadata: Map<String, String>,
    val videoPublisher: VideoAnalyticsPublisherData,
    val playbackPublisher: PlaybackPublisherData
)
