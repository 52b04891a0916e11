package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.FlowCollector

class RefreshMapCollector5<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<Any?> {
    /**
     * Null passes the cast and still emits Unit; only a non-String value throws.
     */
    override suspend fun emit(value: Any?) {
        // Only checks the value's type; the value itself is not used
        @Suppress("UNUSED_VARIABLE")
        val message = (value as String?)
        // Emit Unit downstream regardless of the value
        downstream.emit(Unit)
    }
}
