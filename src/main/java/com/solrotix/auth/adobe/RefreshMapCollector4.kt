package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.FlowCollector

class RefreshMapCollector4<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<Any?> {
    /**
     * False still emits Unit; only null or a non-Boolean value throws and stops collection.
     */
    override suspend fun emit(value: Any?) {
        // Only checks the value's type; the value itself is not used
        @Suppress("UNUSED_VARIABLE")
        val success = value as Boolean
        // Emit Unit downstream regardless of the value
        downstream.emit(Unit)
    }
}
