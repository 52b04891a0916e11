/*
 * Each collect call collects source once and turns every list or null it yields into one Unit.
 */
package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.u0

class RefreshMapFlow7(private val source: u0) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The star-projected cast checks only that the value is a List, never its elements, and
        // any non-list value throws.
        source.collect(RefreshMapCollector7(collector))
    }
}
