/*
 * Acts both as a listener and as the list of listeners it forwards to. Events given to onEvent go
 * into the shared flow, and a collector started at construction hands each flow event to every
 * listener. Callbacks are launched on one single-thread dispatcher, so they run one at a time.
 */
package com.evtetec.dmp.internal.utils

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The copy-on-write default list lets listeners be added or removed from any thread while a
 * delivery loop iterates over its snapshot.
 */
class PlaybackServiceListeners(
    private val coroutineScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackServiceEvent>,
    private val singleThreadDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val listeners: MutableList<PlaybackServiceListener> = CopyOnWriteArrayList()
) : MutableList<PlaybackServiceListener> by listeners, PlaybackServiceListener {

    init {
        // Events arriving through the shared flow are delivered to listeners without being re-emitted.
        coroutineScope.launch {
            events.collect {
                emitEvent(it, false)
            }
        }
    }

    override fun onDrop(nbDropped: Int) {
        // Drop counts skip the flow and go straight to the listeners.
        coroutineScope.launch(singleThreadDispatcher) {
            listeners.forEach { listener ->
                listener.onDrop(nbDropped)
            }
        }
    }

    override fun onEvent(event: PlaybackServiceEvent) {
        emitEvent(event, true)
    }

    private fun emitEvent(event: PlaybackServiceEvent, emitThroughFlow: Boolean) {
        if (emitThroughFlow) {
            // The flow emit may suspend, so it runs in its own coroutine; the flow collector
            // then delivers the event to listeners.
            coroutineScope.launch(singleThreadDispatcher) {
                events.emit(event)
            }
        } else {
            coroutineScope.launch(singleThreadDispatcher) {
                listeners.forEach {
                    it.onEvent(event)
                }
            }
        }
    }

    override fun clear() {
        (singleThreadDispatcher as? ExecutorCoroutineDispatcher)?.close()
        listeners.clear()
    }
}
