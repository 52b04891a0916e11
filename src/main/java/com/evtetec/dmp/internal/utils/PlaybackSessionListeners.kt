package com.evtetec.dmp.internal.utils

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Fans events out to the registered listeners; as a MutableList it delegates add, remove and the
 * rest to the backing list, which should tolerate iteration while listeners change.
 */
class PlaybackSessionListeners constructor(
    private val coroutineScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val singleThreadDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val listeners: MutableList<PlaybackSessionListener> = CopyOnWriteArrayList()
) : PlaybackSessionListener, MutableList<PlaybackSessionListener> by listeners {

    init {
        // Start listening to events from the SharedFlow and forward each one directly to the listeners.
        coroutineScope.launch {
            this@PlaybackSessionListeners.events
                .collect { event -> emitEvent(event, emitThroughFlow = false) }
        }
    }

    /**
     * Allows us to emit events either through the event flow or directly to the listeners.
     *
     * @param emitThroughFlow - pass in true to emit the event through the event flow, enabling the flow to re-distribute the event through the `events.collect {}` scope.
     */
    internal fun emitEvent(
        event: PlaybackSessionEvent,
        emitThroughFlow: Boolean,
    ) {
        if (emitThroughFlow) {
            // The emit runs on the single-thread dispatcher, and the collector re-launches
            // delivery there, so listeners see events one at a time in launch order.
            coroutineScope.launch(context = singleThreadDispatcher) {
                events.emit(event)
            }
        } else {
            // Direct delivery also uses the single thread, so onEvent and onDrop callbacks never
            // run concurrently with each other.
            coroutineScope.launch(context = singleThreadDispatcher) {
                listeners.forEach { it.onEvent(event) }
            }
        }
    }

    override fun onDrop(nbDropped: Int) {
        coroutineScope.launch(context = singleThreadDispatcher) {
            listeners.forEach { it.onDrop(nbDropped) }
        }
    }

    /**
     * Events passed to onEvent(PlaybackSessionEvent) are re-directed through the flow, which re-distributes them
     * to the listeners through the `events.collect {}` scope.
     */
    override fun onEvent(event: PlaybackSessionEvent) {
        // Routing through the flow lets other subscribers of the same shared flow observe events
        // passed in here.
        emitEvent(event, emitThroughFlow = true)
    }

    /**
     * Clearing also closes an executor-backed dispatcher, so later emits or drops can no longer be
     * dispatched on it.
     */
    override fun clear() {
        (singleThreadDispatcher as? ExecutorCoroutineDispatcher)?.close()
        listeners.clear()
    }

}
