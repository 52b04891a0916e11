/*
 * Builds the per-session envelope buffers and the validation buffer from one set of injected
 * collaborators, so every buffer made by one factory shares the same configuration provider,
 * transaction provider, HTTP client, access-token provider and session reference table. Callers
 * supply only what differs per buffer: a session id and buffer configuration for an envelope
 * buffer, or a configuration and a results emitter for a validation buffer. The factory keeps no
 * record of what it builds, so reuse per session is up to the caller, as
 * EnvelopeCategoryCoordinator does with its own map.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.eventedge.ValidationBuffer
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider

import javax.inject.Inject
import javax.inject.Provider

internal class EnvelopeBufferFactory @Inject constructor(
    private val configurationProvider: RxConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    private val statusTransformer: EnvelopeStatusTransformer,
) {
    /**
     * Returns a new buffer on every call, even for a session id seen before, so calling it twice
     * for one session gives two separate buffers.
     */
    fun createEnvelopeBuffer(
        sessionId: String,
        bufferConfiguration: EnvelopeBufferConfiguration
    ): EnvelopeBuffer {
        return EnvelopeBuffer(
            configurationProvider = configurationProvider,
            transactionProvider = transactionProvider,
            client = client,
            accessTokenProvider = accessTokenProvider,
            sessionReferenceTable = sessionReferenceTable,
            statusTransformer = statusTransformer,
            sessionId = sessionId,
            bufferConfiguration = bufferConfiguration,
        )
    }

    /**
     * Unlike an envelope buffer, a validation buffer takes no session id and no status
     * transformer, and its results leave through the given emitter.
     */
    fun createValidationBuffer(
        bufferConfiguration: EnvelopeBufferConfiguration,
        onValidationResultsAvailable: RawEmitter<ValidationResults>
    ): ValidationBuffer {
        return ValidationBuffer(
            configurationProvider = configurationProvider,
            transactionProvider = transactionProvider,
            client = client,
            accessTokenProvider = accessTokenProvider,
            sessionReferenceTable = sessionReferenceTable,
            bufferConfiguration = bufferConfiguration,
            onValidationResultsAvailable = onValidationResultsAvailable
        )
    }
}
