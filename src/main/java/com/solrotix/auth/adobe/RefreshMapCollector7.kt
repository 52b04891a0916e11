package com.solrotix.auth.adobe

import kotlinx.coroutines.flow.FlowCollector

class RefreshMapCollector7<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<Any?> {
    /**
     * Element types are erased, so any List or null passes; other types throw.
     */
    override suspend fun emit(value: Any?) {
        // Only checks the value's type; the value itself is not used
        @Suppress("UNUSED_VARIABLE")
        val list = value as List<*>?
        // Emit Unit downstream regardless of the value
        downstream.emit(Unit)
    }
}
