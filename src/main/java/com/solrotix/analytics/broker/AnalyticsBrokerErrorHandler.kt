package com.solrotix.analytics.broker

import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.lifecycle.LifecycleState
import com.solrotix.logging.Loggable
import com.solrotix.logging.logError

/**
 * The diagnostics of an [AnalyticsBroker]: reports an analytics event or a lifecycle state that a
 * channel refused or whose handling threw, with the throwable where there is one.
 */
class AnalyticsBrokerErrorHandler : Loggable {

    fun emitError(analyticsEventData: AnalyticsEventData, throwable: Throwable? = null) {
        logError("Analytics event not delivered [eventData=$analyticsEventData]", throwable)
    }

    fun emitError(lifecycleState: LifecycleState, throwable: Throwable? = null) {
        logError("Lifecycle state not delivered [state=$lifecycleState]", throwable)
    }
}
