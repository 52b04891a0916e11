package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Each field holds a supplier rather than a plain value, so readers take the current value when
 * they need it. Since this is a data class, equality compares all seventeen of them.
 */
data class PlaybackPublisherData(
    val closedCaptioningEnabled: () -> Boolean,
    val playLocation: () -> String?,
    val tilePlacement: () -> String?,
    val screen: () -> String,
    val startType: () -> String?,
    val isChromecasting: () -> Boolean,
    val playerOrientation: () -> String?,
    val endCardSecondsRemaining: () -> Long?,
    val videoType: () -> String,
    val duration: () -> Long,
    val currentPosition: () -> Long,
    val customMetaData: () -> Map<String, String?>,
    val playbackOption: () -> String?,
    val sourceApplication: () -> String?,
    val resumed: () -> Boolean,
    val videoFrameRate: () -> String?,
    val viewingMode: () -> String?,
) : PublisherData
