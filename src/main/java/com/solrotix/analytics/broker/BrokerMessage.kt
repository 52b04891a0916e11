/*
 * Closed set of broker messages: a payload-free no-op, one carrying event data, one carrying a
 * lifecycle state.
 */
package com.solrotix.analytics.broker

import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.lifecycle.LifecycleState

sealed interface BrokerMessage {
    object NoOpMessage : BrokerMessage
    data class AnalyticsMessage(val analyticsEventData: AnalyticsEventData) : BrokerMessage
    data class LifecycleMessage(val lifecycleEvent: LifecycleState) : BrokerMessage
}
