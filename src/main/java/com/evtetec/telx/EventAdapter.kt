/*
 * Wraps a typed function for one event class and receiver class, so callers holding base TelxEvent
 * and TelxReceiver references can invoke it.
 */
package com.evtetec.telx

class EventAdapter<E : TelxEvent, R : TelxReceiver>(private val eventType: Class<E>,
                                                    internal val receiverType: Class<R>,
                                                    private val consume: (E, TelxContextChain, R) -> Unit) {

    fun consumeEvent(event: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver) {
        // Compares exact runtime classes, so subclasses are skipped silently.
        if (eventType == event.javaClass && receiverType == receiver.javaClass) {
            consume(eventType.cast(event), contextChain, receiverType.cast(receiver)!!)
        }
    }
}
