/*
 * Defines a view model contract: state changes go through reducer lambdas, one-off effects are
 * mapped from the current state, and intents run as launched jobs.
 */
package com.solrotix.mvi

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

interface MviViewModel2<S> {

    suspend fun updateState(reducer: S.() -> S)
    suspend fun sendEvent(mapper: S.() -> MviEffect)

    fun launchIntent(block: suspend MviViewModel2<S>.() -> Unit): Job

    fun getState(): SubscribedStateFlow<S>

    fun getEvents(): SharedFlow<MviEffect>
}
