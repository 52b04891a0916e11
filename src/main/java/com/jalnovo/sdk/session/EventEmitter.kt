package com.jalnovo.sdk.session

/**
 * Lets a caller listen to events of one kind: each added handler is called with every event
 * emitted after it was added, until it is removed.
 */
interface EventEmitter<EventType> {

    fun addEventHandler(handler: (EventType) -> Unit)

    fun removeEventHandler(handler: (EventType) -> Unit)
}
