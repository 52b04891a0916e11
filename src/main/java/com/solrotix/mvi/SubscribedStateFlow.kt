/*
 * Wraps a state flow so that each collection first runs a callback; all other members delegate
 * unchanged.
 */
package com.solrotix.mvi

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SubscribedStateFlow<T>(
    val stateFlow: StateFlow<T>,
    val onSubscribed: () -> Unit,
): StateFlow<T> by stateFlow {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        onSubscribed()
        stateFlow.collect(collector)
    }

}
