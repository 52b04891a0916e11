package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Carries no fields and no state, like the other empty publishers here.
 */
class PlaceholderPublisher : PublisherData
