package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

/**
 * Has no fields; its type alone sets it apart from other publisher data.
 */
class NoOpPublisher : PublisherData
