package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Publisher data of a playback that is not tracked, with the codes of the reasons why.
 */
class NoOpPublisher(val noopReasonCodes: List<String>) : PublisherData
