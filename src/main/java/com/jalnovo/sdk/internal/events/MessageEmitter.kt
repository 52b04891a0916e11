/*
 * Forwards eventedge envelopes that carry data to every registered handler.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.eventedge.MessageEnvelope
import javax.inject.Inject

class MessageEmitter @Inject constructor() : DefaultEventEmitter<MessageEnvelope>() {
    @Synchronized
    fun emit(event: MessageEnvelope) {
        // Skips null data so listeners only ever see envelopes with data.
        // smartcast
        event.data?.also {
            // Rebuilds the envelope with the smart-cast non-null data and copies every other
            // field; the same instance then goes to all listeners.
            val envelope = MessageEnvelope(
                data = it,
                id = event.id,
                type = event.type,
                schemaUrl = event.schemaUrl,
                source = event.source,
                time = event.time,
                dataContentType = event.dataContentType,
                dataContentEncoding = event.dataContentEncoding,
                subject = event.subject,
            )

            // Delivery holds the emitter lock, so handlers added or removed on other threads wait
            // until it finishes.
            listeners.forEach {
                // a failing listener is ignored
                runCatching {
                    it.invoke(envelope)
                }
            }
        }
    }
}
