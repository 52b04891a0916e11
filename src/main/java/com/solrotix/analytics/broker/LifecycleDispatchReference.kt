package com.solrotix.analytics.broker

import com.solrotix.analytics.lifecycle.LifecycleObserver
import com.solrotix.analytics.lifecycle.LifecycleState

/**
 * Suspend adapter that hands a lifecycle event to a [LifecycleObserver].
 */
class LifecycleDispatchReference(private val listener: LifecycleObserver) :
    suspend (LifecycleState) -> Unit {
    /**
     * This runs inside one listener's actor, so each listener gets events one at a time, in
     * channel order.
     */
    override suspend fun invoke(event: LifecycleState) {
        listener.onStateChanged(event)
    }
}
