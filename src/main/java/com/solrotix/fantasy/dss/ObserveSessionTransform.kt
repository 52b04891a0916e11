/*
 * Collects the upstream session-change flow through a SessionChangeFilter, so the downstream
 * collector receives Unit only for changes that pass that filter.
 */
package com.solrotix.fantasy.dss

import com.jalnovo.sdk.session.SessionChangedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveSessionTransform(
    val upstream: Flow<SessionChangedEvent>,
    val observer: DssSessionChangedObserver
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        upstream.collect(SessionChangeFilter(collector, observer))
    }
}
