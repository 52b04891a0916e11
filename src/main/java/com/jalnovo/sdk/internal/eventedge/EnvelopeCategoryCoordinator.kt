/*
 * Routes queued messages for one envelope category to a buffer per session id, creating each
 * buffer on first use through the factory and keeping it in a map for later calls. Validation
 * messages bypass that map and go to one shared validation buffer built on the first validation
 * request. Enqueue, flush and forced dispatch all lock the coordinator, so the map is never
 * changed while it is being walked.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.ValidationBuffer
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter

import io.reactivex.Completable

internal class EnvelopeCategoryCoordinator(
    private val bufferFactory: EnvelopeBufferFactory,
    private val envelopeCategory: String,
    private val configuration: EnvelopeCategoryConfiguration,
    private val onValidationResultsAvailable: RawEmitter<ValidationResults>
) {
    /**
     * Keyed by session id; entries are added but never removed here, so a session's buffer lives
     * as long as the coordinator.
     */
    private val messageBuffers: MutableMap<String, EnvelopeBuffer> = mutableMapOf()

    /**
     * Built only on first access, so a category that never validates never creates a validation
     * buffer.
     */
    private val validationBuffer: ValidationBuffer by lazy {
        bufferFactory.createValidationBuffer(configuration.bufferConfiguration, onValidationResultsAvailable)
    }

    private val onAcknowledgementsFinalized: RawEmitter<AcknowledgementsFinalized> = RawEmitter()

    @Synchronized
    fun enqueue(message: QueueReadyMessage) {
        val messageBuffer = messageBuffers[message.sessionId] ?:
            bufferFactory.createEnvelopeBuffer(message.sessionId, configuration.bufferConfiguration)

        // The put runs even when the buffer came from the map; then it rewrites the same entry,
        // otherwise it stores the newly made buffer.
        messageBuffers[message.sessionId] = messageBuffer
        messageBuffer.enqueue(message)
    }

    @Synchronized
    fun enqueueValidation(message: QueueReadyMessage) {
        validationBuffer.enqueue(message)
    }

    /**
     * Synchronized with enqueue, so a new session buffer cannot be added while the map is read.
     */
    @Synchronized
    fun flushBuffers(): List<QueueReadyMessage> {
        // Concatenates each buffer's flushed messages in map iteration order; with no sessions yet
        // the result is an empty list.
        return messageBuffers.values.map {
            it.flushBuffer()
        }.flatten()
    }

    /**
     * Not locked itself, but each enqueue takes the lock, so a restored message for an unseen
     * session id creates that session's buffer as usual.
     */
    fun restore(messages: List<QueueReadyMessage>) {
        messages.forEach { enqueue(it) }
    }

    @Synchronized
    fun sendAllMessagesImmediately(): List<Completable> {
        // Gives one Completable per session buffer for the caller to combine; with no buffers the
        // list is empty.
        return messageBuffers.values.map {
            it.forcedDispatch()
        }
    }
}
