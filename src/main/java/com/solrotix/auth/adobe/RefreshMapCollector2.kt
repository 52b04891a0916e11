package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.FlowCollector

class RefreshMapCollector2<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<Any?> {
    /**
     * A null or non-Boolean value throws here, ending collection before Unit reaches downstream.
     */
    override suspend fun emit(value: Any?) {
        // Only checks the value's type; the value itself is not used
        @Suppress("UNUSED_VARIABLE")
        val authorized = value as Boolean
        // Emit Unit downstream regardless of the value
        downstream.emit(Unit)
    }
}
