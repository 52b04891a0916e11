package com.evtetec.dmp.internal.pqoe

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The default dispatcher allows one coroutine at a time, so launched emits never run in parallel
 * with each other. Replay keeps the last 16 events for late subscribers, and DROP_OLDEST means
 * emit never suspends and discards the oldest buffered event when full.
 */
class PqoeEventHelper(
    private val pqoeEventProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
    val pqoeEventFlow: MutableSharedFlow<PqoeEventData> = MutableSharedFlow(
        replay = 16,
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ),
    val pqoeScope: CoroutineScope = CoroutineScope(SupervisorJob() + pqoeEventProcessingDispatcher)
) {

    /**
     * Emits [event] directly rather than calling it on the [CoroutineScope] invoked within the helper itself.
     *
     * This call will suspend until the [event] can be emitted
     */
    suspend fun emit(event: PqoeEventData) {
        pqoeEventFlow.emit(event)
    }

    /**
     * Uses the default [CoroutineScope] to execute asynchronously to the caller
     */
    fun emitOnScope(event: PqoeEventData) {
        // Each call launches its own coroutine, so emission order across calls is not guaranteed
        // to match call order.
        pqoeScope.launch {
            pqoeEventFlow.emit(event)
        }
    }

    /**
     * Uses the default [CoroutineScope] to execute asynchronously to the caller. Lambda function [eventBuilder] will
     * be evaluated within the coroutine scope created
     */
    fun emitOnScope(eventBuilder: suspend () -> PqoeEventData) {
        // The builder runs on the scope's dispatcher, not on the caller's thread.
        pqoeScope.launch {
            pqoeEventFlow.emit(eventBuilder())
        }
    }
}
