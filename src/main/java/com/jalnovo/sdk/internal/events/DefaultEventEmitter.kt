/*
 * Keeps a set of handlers that subclasses deliver events to; adding and removing lock the emitter
 * instance, and the set holds each handler only once.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.session.EventEmitter

abstract class DefaultEventEmitter <EventType>: EventEmitter<EventType> {
    private val mutableListeners = mutableSetOf<(EventType) -> Unit>()
    internal val listeners: Set<(EventType) -> Unit> get() = mutableListeners

    @Synchronized
    override fun addEventHandler(handler: (EventType) -> Unit) {
        mutableListeners.add(handler)
    }

    @Synchronized
    override fun removeEventHandler(handler: (EventType) -> Unit) {
        mutableListeners.remove(handler)
    }
}
