/*
 * Implements EventEdgeApi by forwarding every call to EventEdgeManager. The emitter properties are
 * read from the manager once, when this object is constructed. connectionType, by contrast, asks
 * the manager on every access.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter
import com.squareup.moshi.JsonAdapter
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultEventEdgeApi @Inject constructor(
        private val manager: EventEdgeManager,
        private val transactionProvider: Provider<ServiceTransaction>
): EventEdgeApi {
    override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {
        manager.addJsonAdapterFactory(factory)
    }

    override val onConnectionTypeChanged: EventEmitter<ConnectionType> = manager.onConnectionTypeChanged
    override val onValidationResultsAvailable: EventEmitter<ValidationResults> = manager.onValidationResultsAvailable
    override val onEventsAvailable: EventEmitter<List<MessageEnvelope>> = manager.onEventsAvailable
    override val onAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable> = manager.onExternalAcknowledgementAvailable
    override val connectionType: ConnectionType
        get() = manager.connectionType

    override fun sendAllMessagesImmediately(envelopeCategory: String): Completable {
        return manager.sendAllMessagesImmediately(envelopeCategory)
    }

    override fun sendMessage(messageData: MessageData, envelopeCategory: String, clientSubject: String?): Single<MessageEnqueueStatus> {
        // The manager takes clientSubject before envelopeCategory, so the arguments are reordered
        // here, with a fixed false as the last argument.
        return manager.sendMessage(messageData, clientSubject, envelopeCategory, false)
    }

    override fun subscribe(filter: EventFilter): Completable {
        // A ServiceTransaction is fetched from the provider on each call rather than held as a
        // field; unsubscribe does the same.
        return manager.subscribe(transactionProvider.get(), filter)
    }

    override fun unsubscribe(filter: EventFilter): Completable {
        return manager.unsubscribe(transactionProvider.get(), filter)
    }

}
