/*
 * Marker PublisherData implementation with no state or behavior of its own.
 */
package com.solrotix.analytics.core.publisher

class EmptyPublisher : PublisherData
