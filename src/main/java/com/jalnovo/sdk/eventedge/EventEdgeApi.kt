package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.session.EventEmitter
import com.squareup.moshi.JsonAdapter
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Public entry point for event edge; implementations hand each call to an internal manager.
 */
interface EventEdgeApi {

    /**
     * Used to add Json adapters to the JSON parser. This is helpful for modeling new fields that can be added on the fly.
     */
    fun addJsonAdapterFactory(factory: JsonAdapter.Factory)

    /**
     * Fired when we determine a connection type. See [ConnectionType].
     */
    val onConnectionTypeChanged: EventEmitter<ConnectionType>

    /**
     * The type of connection we have to event edge. See [ConnectionType]
     */
    val connectionType: ConnectionType

    /**
     * Used to notify clients that an event was sent and records its validation results.
     */
    val onValidationResultsAvailable: EventEmitter<ValidationResults>

    /**
     * Used to notify clients that an event was received
     */
    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>

    /**
     * Used to notify consumers that an acknowledgement was received.
     */
    val onAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable>

    /**
     * Initiates a send of all queued messages. This can be used to turn off batching for some or all messages. Note, only messages that contain the input category are sent.
     * @param envelopeCategory - The category string for a message. This will match the messages category to determine batch criteria. Note this value cannot be empty.
     */
    fun sendAllMessagesImmediately(envelopeCategory: String): Completable

    /**
     * Sends messages to event edge.
     * @param clientSubject - The subject for the message
     * @param messageData - The data object being sent. This can be any type that can be parsed into json using moshi.
     * @param envelopeCategory -A client-defined string which is used to group messages. It also influences the batch delay before sending this message.
     */
    fun sendMessage(messageData: MessageData, envelopeCategory: String, clientSubject: String?): Single<MessageEnqueueStatus>

    /**
     * Subscribes to event edge events with input filters.
     * @param filter -The filter to subscribe to.
     */
    fun subscribe(filter: EventFilter): Completable

    /**
     * UnSubscribes to event edge events with input filters.
     * @param filter -The filter to unsubscribe.
     */
    fun unsubscribe(filter: EventFilter): Completable

}
