package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.FlowCollector
import kotlin.p

class RefreshMapCollector1<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<Any?> {
    /**
     * A value that is not p, or null, throws here before any Unit is emitted.
     */
    override suspend fun emit(value: Any?) {
        // Only checks the value's type; the value itself is not used
        @Suppress("UNUSED_VARIABLE")
        val result = value as p
        // Emit Unit downstream regardless of the value
        downstream.emit(Unit)
    }
}
