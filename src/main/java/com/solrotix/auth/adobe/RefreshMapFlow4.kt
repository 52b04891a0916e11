/*
 * Each collect call collects source once and turns every Boolean it yields into one Unit.
 */
package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshMapFlow4(private val source: Flow<Any?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // A null or non-Boolean value makes the cast throw and ends collection.
        source.collect(RefreshMapCollector4<Any?>(collector))
    }
}
