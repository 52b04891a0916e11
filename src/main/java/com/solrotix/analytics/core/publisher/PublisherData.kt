/*
 * Memberless marker interface typing publisher results; EmptyPublisher is one implementation.
 */
package com.solrotix.analytics.core.publisher

interface PublisherData
