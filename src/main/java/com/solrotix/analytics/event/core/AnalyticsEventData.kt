/*
 * Memberless marker interface for event payloads carried by messages, listeners and tracking data.
 */
package com.solrotix.analytics.event.core

interface AnalyticsEventData
