/*
 * Wraps an upstream flow so that each collection re-collects upstream through
 * CleanupFinishedEventCollector and yields only cleanup-finished events.
 */
package com.evtetec.dmp.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CleanupFinishedEventFlow(private val upstream : Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        return upstream.collect(
            CleanupFinishedEventCollector(collector),
        )
    }

}
