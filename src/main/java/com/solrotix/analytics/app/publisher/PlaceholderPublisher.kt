package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Publisher data of a placeholder playback: the code, message and validation message of the reason
 * it stands in for the real one.
 */
class PlaceholderPublisher(
    val placeholderReasonCode: String,
    val placeholderReasonMessage: String,
    val placeholderValidationMessage: String,
) : PublisherData
