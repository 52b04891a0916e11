package com.jalnovo.sdk.events

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point for subscribing, sending and observing events over the active transport.
 */
interface EventsSdk {

    /**
     * A connection type being utilized by this SDK.
     */
    val connectionType: ConnectionType

    /**
     * Fires each time there's a change in the active transport connection.
     */
    val onConnectionTypeChanged: StateFlow<ConnectionType>

    /**
     * Adds a json adapter factory, e.g. for subclasses of MessageData:
     *
     *   addJsonAdapterFactory(PolymorphicJsonAdapterFactory.of(MessageData::class.java, "type")
     *                 .withSubtype(Foo::class.java, "urn:dss:foo:example")
     *                 .withSubtype(Bar::class.java, "urn:dss:bar:example"))
     **/
    fun addJsonAdapterFactory(factory: JsonAdapter.Factory)

    /**
     * A Flow of messages forwarded to this client, grouped into batches.
     *
     * Do not exercise this call directly.  Instead, if your use case calls for the handling of messages
     * received via this SDK, use the Observer design pattern to handle receipt of such messages.
     */
    val onEventsAvailable: SharedFlow<List<MessageEnvelope>>

    /**
     * Excercising this suspend function establishes an application subscription to a specific
     * (subject, type) combination to receive messages of the provided type.  Once it's been confirmed that
     * this subscription request has been successfully processed, the handling application can utilize
     * the sendMessage method to forward actual messages.
     *
     * @param filter Subject and type to subscribe to
     */
    suspend fun subscribe(filter: EventFilter)

    /**
     * Excercising this suspend function removes an application subscription to a specific
     * (subject, type) combination, preventing the receipt of messages of the provided type.
     *
     * @param filter Subject and type to unsubscribe from
     */
    suspend fun unsubscribe(filter: EventFilter)

    /**
     * Excercising this suspend function forwards an outbound message to the event-edge service for processing. If the
     * message's clientSubject is "null" then the event-edge service will forward the message to all clients subscribed
     * to the type -- regardless of their subject.
     *
     * @param message Message to be forwarded.
     * @param envelopeCategory The envelope category.
     * @param clientSubject The receiving client's subject -- if "null" then the message will be broadcasted to all
     * clients subscribed to the service -- regardles of their subject.
     * @return MessageEnqueueStatus used for determining the success of enqueueing the message.
     */
    suspend fun sendMessage(
        message: MessageData,
        envelopeCategory: String,
        clientSubject: String
    ): MessageEnqueueStatus?

    /**
     * Excercising this suspend function sends all messages in the queue immediately.
     *
     * Do not exercise this call directly.  Instead, if your use case calls for an app to send immediately or force a flush
     * of the outbound queue, use the Observer design pattern to handle the message being sent.
     *
     */
    suspend fun sendAllMessagesImmediately(
            envelopeCategories: List<String>
    )
}
