/*
 * Holds MVI state in a StateFlow and one-shot effects in a SharedFlow, and applies reducers and
 * effect mappers in the view model scope's context. Intents launched through launchIntent run on
 * the intent dispatcher and receive this object, so they can call updateState and sendEvent. The
 * subscription callback passed to SubscribedStateFlow runs onCreate only on its first invocation
 * and onSubscribe on every invocation.
 */
package com.solrotix.mvi

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DefaultMviViewModel<State : Any>(
    initialState: State,
    private val viewModelScope: CoroutineScope,
    intentDispatcher: CoroutineDispatcher,
    private val onCreate: () -> Unit,
    private val onSubscribe: () -> Unit
) : MviViewModel2<State> {

    // Intents run in the view model's scope on the intent dispatcher.
    private val intentScope =
        CoroutineScope(viewModelScope.coroutineContext + intentDispatcher.plus(EmptyCoroutineContext))

    private var isFirstSubscription = true

    /**
     * This flow has no replay or buffer, so emit suspends until current collectors take the value,
     * and the effect is dropped when there are no collectors.
     */
    private val _sideEffectFlow = MutableSharedFlow<MviEffect>()

    private val _state = MutableStateFlow(initialState)
    private val state = SubscribedStateFlow(_state) {
        if (isFirstSubscription) {
            isFirstSubscription = false
            onCreate()
        }
        onSubscribe()
    }

    override suspend fun updateState(reducer: State.() -> State) {
        withContext(viewModelScope.coroutineContext) {
            _state.update {
                // Reads _state.value rather than the update argument, so a retried update may
                // apply reducer to a newer value.
                reducer(_state.value)
            }
        }
    }

    override suspend fun sendEvent(mapper: State.() -> MviEffect) {
        withContext(viewModelScope.coroutineContext) { _sideEffectFlow.emit(mapper(_state.value)) }
    }

    override fun launchIntent(block: suspend MviViewModel2<State>.() -> Unit): Job {
        // intentScope shares viewModelScope's Job, so cancelling that scope also cancels running
        // intents.
        return intentScope.launch { block(this@DefaultMviViewModel) }
    }

    /** Runs [block] to completion on the calling thread. */
    override fun getState(): SubscribedStateFlow<State> = state

    override fun getEvents(): SharedFlow<MviEffect> = _sideEffectFlow

    fun blockingIntent(block: suspend MviViewModel2<State>.() -> Unit) {
        // Blocks the calling thread until block returns, rather than launching it in intentScope.
        runBlocking { block(this@DefaultMviViewModel) }
    }
}
