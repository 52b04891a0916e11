/*
 * Suspend lambda that hands the flow collector to the observer's onSubscription when invoked.
 */
package com.solrotix.fantasy.dss

import kotlinx.coroutines.flow.FlowCollector

class ObserveSessionLambda(val observer: DssSessionChangedObserver) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        observer.onSubscription(collector)
    }
}
