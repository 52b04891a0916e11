/*
 * Each collect call collects source once, wrapping collector in RefreshMapCollector1 so every
 * upstream value arrives downstream as one Unit.
 */
package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.z0

/**
 * Maps every value of [source] to [Unit].
 */
class RefreshMapFlow1(private val source: z0) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Errors from source pass through unchanged because nothing catches them.
        source.collect(RefreshMapCollector1(collector))
    }
}
