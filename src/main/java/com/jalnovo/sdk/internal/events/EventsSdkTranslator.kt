/*
 * Converts between the SDK's internal eventedge models and its public events models, field by
 * field. Most functions map eventedge or internal validation types outward to public types.
 * translateEventFilter is the one mapping that goes the other way, from a public filter to an
 * eventedge filter. The private helpers for acknowledgements and the three client contexts are
 * shared by the public entry points, so changing one mapping changes every result that nests it.
 * The object holds no state, so calls can come in any order.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.events.AcknowledgementsAvailable
import com.jalnovo.sdk.events.ApplicationContext
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.DeviceContext
import com.jalnovo.sdk.events.FedContext
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.SdkContext
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedStatus
import com.jalnovo.sdk.events.validation.ValidationBatch
import com.jalnovo.sdk.events.validation.ValidationResponse
import com.jalnovo.sdk.events.validation.ValidationResults

object EventsSdkTranslator {
    /**
     * Maps every acknowledgement through translateAck in list order; an empty list yields an event
     * with no acknowledgements.
     */
    fun translateAcknowledgementsAvailable(acknowledgementsAvailable: com.jalnovo.sdk.eventedge.AcknowledgementsAvailable): AcknowledgementsAvailable {
        return AcknowledgementsAvailable(
            acknowledgementsAvailable.acknowledgements
                .map { translateAck(it) }
        )
    }

    /**
     * The when has no else branch, so any new eventedge ConnectionType value must be mapped here
     * before this compiles.
     */
    fun translateConnectionType(connectionType: com.jalnovo.sdk.eventedge.ConnectionType): ConnectionType {
        return when (connectionType) {
            com.jalnovo.sdk.eventedge.ConnectionType.http -> ConnectionType.http
            com.jalnovo.sdk.eventedge.ConnectionType.webSockets -> ConnectionType.webSockets
            com.jalnovo.sdk.eventedge.ConnectionType.none -> ConnectionType.none
        }
    }

    /**
     * This is the only mapping from public to eventedge; subscriptionScopedDeduplication is passed
     * through unchanged.
     */
    fun translateEventFilter(eventFilter: com.jalnovo.sdk.events.EventFilter): com.jalnovo.sdk.eventedge.EventFilter {
        return com.jalnovo.sdk.eventedge.EventFilter(
            subject = eventFilter.subject,
            type = eventFilter.type,
            subscriptionScopedDeduplication = eventFilter.subscriptionScopedDeduplication,
        )
    }

    /**
     * A null enqueueError stays null; otherwise it is translated like any acknowledgement, and
     * eventId is copied as is.
     */
    fun translateMessageEnqueueStatus(messageEnqueueStatus: com.jalnovo.sdk.eventedge.MessageEnqueueStatus): MessageEnqueueStatus {
        return MessageEnqueueStatus(
            enqueueError = messageEnqueueStatus.enqueueError?.let { translateAck(it) },
            eventId = messageEnqueueStatus.eventId,
        )
    }

    /**
     * Builds a new list of the same size and order. Data is copied even when null, unlike
     * MessageEmitter, which drops envelopes without data.
     */
    fun translateMessageEnvelopes(messages: List<com.jalnovo.sdk.eventedge.MessageEnvelope>): List<MessageEnvelope> {
        val returnList = mutableListOf<MessageEnvelope>()
        for (message in messages) {
            returnList.add(
                MessageEnvelope(
                    source = message.source,
                    time = message.time,
                    id = message.id,
                    type = message.type,
                    schemaUrl = message.schemaUrl,
                    data = message.data,
                    dataContentType = message.dataContentType,
                    dataContentEncoding = message.dataContentEncoding,
                    subject = message.subject,
                ),
            )
        }
        return returnList
    }

    /**
     * Assembles the nested public result: the batch's client context is rebuilt from its three
     * parts, its events go through translateMessageEnvelopes, and a missing validation response
     * stays null.
     */
    fun translateValidationResults(validationResults: com.jalnovo.sdk.internal.eventedge.validation.ValidationResults): ValidationResults {
        return ValidationResults(
            envelopeCategory = validationResults.envelopeCategory,
            batch = ValidationBatch(
                client = FedContext(
                    application = translateApplicationContext(validationResults.batch.client.application),
                    device = translateDeviceContext(validationResults.batch.client.device),
                    sdk = translateSdkContext(validationResults.batch.client.sdk),
                ),
                events = translateMessageEnvelopes(validationResults.batch.events),
            ),
            validationResponse = translateValidationResponse(validationResults.validationResponse),
        )
    }

    /**
     * Status is matched by constant name through valueOf, so both ReceivedStatus enums must keep
     * identical names; a name missing from the public enum throws IllegalArgumentException.
     */
    private fun translateAck(ack: com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement): com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement {
        return com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement(
            eventId = ack.eventId,
            status = ReceivedStatus.valueOf(ack.status.name),
            error = ack.error,
            retriesExhausted = ack.retriesExhausted,
        )
    }

    private fun translateApplicationContext(applicationContext: com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext): ApplicationContext {
        return ApplicationContext(
            id = applicationContext.id,
            name = applicationContext.name,
            version = applicationContext.version,
        )
    }

    private fun translateDeviceContext(deviceContext: com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext): DeviceContext {
        return DeviceContext(
            manufacturer = deviceContext.manufacturer,
            model = deviceContext.model,
            modelFamily = deviceContext.modelFamily,
            platformId = deviceContext.platformId,
            operatingSystem = deviceContext.operatingSystem,
            operatingSystemVersion = deviceContext.operatingSystemVersion,
        )
    }

    private fun translateSdkContext(sdkContext: com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext): SdkContext {
        return SdkContext(
            platform = sdkContext.platform,
            version = sdkContext.version,
            clientId = sdkContext.clientId,
            deviceFamily = sdkContext.deviceFamily,
        )
    }

    /**
     * Null input returns null; otherwise only body and statusCode are carried over.
     */
    private fun translateValidationResponse(validationResponse: com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse?): ValidationResponse? {
        return validationResponse?.let {
            ValidationResponse(
                body = it.body,
                statusCode = it.statusCode,
            )
        }
    }
}
