/*
 * Empty PublisherData marker; its type is its only information.
 */
package com.solrotix.analytics.app.publisher

import com.solrotix.analytics.core.publisher.PublisherData

class FallbackPublisher : PublisherData
