/*
 * Sorts collected PQoE events by kind and hands each one to the session manager.
 */
package com.evtetec.dmp.internal.pqoe

import kotlinx.coroutines.flow.FlowCollector

internal class PqoeEventsCollector(private val sessionManager: PqoeSessionManager) :
    FlowCollector<PqoeEventData> {

    override suspend fun emit(value: PqoeEventData) {
        // Internal events go to handleInternalEvent; every other variant goes through mapToEvent.
        if (value is PqoeEventData.Internal) {
            sessionManager.handleInternalEvent(value)
        } else {
            sessionManager.mapToEvent(value)
        }
    }
}
