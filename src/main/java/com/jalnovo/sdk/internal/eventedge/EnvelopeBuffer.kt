/*
 * Queues outgoing event envelopes for one session and sends them in size-limited batches. Messages
 * enter through enqueue, which caps the queue and arms the dispatch timer. dispatchTick or
 * forcedDispatch then call sendBatch, which takes a batch from the front of the queue, sends it
 * with an access token and hands the response to parseResponse. parseResponse turns the response
 * into per-message acknowledgements, puts messages that need a retry back at the front, releases
 * the rest from the session reference table and emits the acknowledgements. The queue, the timer
 * subscription and the reference table are shared by these paths; enqueue, batch extraction and
 * returning a batch are synchronized on the buffer.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider

/**
 * Binds the buffer to a single sessionId; every reference lookup, freshness check and token choice
 * uses that session's entry in sessionReferenceTable.
 */
internal class EnvelopeBuffer(
    override val configurationProvider: RxConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    internal val accessTokenProvider: AccessTokenProvider,
    internal val sessionReferenceTable: SessionReferenceTable,
    private val statusTransformer: EnvelopeStatusTransformer,
    private val sessionId: String,
    private val bufferConfiguration: EnvelopeBufferConfiguration
) : BaseBuffer() {

    /**
     * Receives the acknowledgement sets produced here, both the sdkDequeued ones from dequeue and
     * the per-batch results from parseResponse, split into regular and SDK-generated lists.
     */
    private val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()
    /**
     * Starts at the configured default interval; parseResponse lowers it after a success or
     * partial ingestion and raises it after a fail or inconclusive one.
     */
    override val cadenceCoordinator = CadenceCoordinator(bufferConfiguration.dispatchIntervalDefault)

    /**
     * Holds the running dispatch timer; null means no timer is armed, which is what enqueue checks
     * before calling setTimer.
     */
    override val dispatchSubscription: AtomicReference<Disposable?> = AtomicReference(null)
    /**
     * Holds the subscription of the send started by dispatchTick.
     */
    override val senderSubscription: AtomicReference<Disposable?> = AtomicReference(null)

    @Synchronized
    private fun extractBatchFromQueue(transaction: ServiceTransaction): Triple<List<QueueReadyMessage>, String, Boolean> {
        // A missing reference counts as fresh here, so only an existing reference with isFresh
        // false selects the stale limits.
        val reference = sessionReferenceTable.getReference(sessionId)
        val stale = reference?.isFresh == false

        val batchLimit = if (stale) {
            bufferConfiguration.staleBatchLimit
        } else {
            bufferConfiguration.batchLimit
        }

        val maximumBatchSize = if (stale) {
            bufferConfiguration.finalStaleMaximumBatchBytes
        } else {
            bufferConfiguration.finalMaximumBatchBytes
        }

        transaction.d(this, "Before send: event queue size: ${eventQueue.size}", false)

        val messagesToSend = ArrayList<QueueReadyMessage>()
        // Polls at most batchLimit messages; for example with batchLimit 50 and 12 queued, all 12
        // are taken and the queue is left empty.
        for (index in 0..<minOf(batchLimit, eventQueue.size)) {
            eventQueue.poll()?.let { messagesToSend.add(it) }
        }

        val envelopesToSend = messagesToSend.map { it.envelope }
        // prepareBatchJson reports how many of the envelopes went into the JSON as batchIndex, the
        // JSON itself and its size, which is compared with the byte limit below.
        val (batchIndex, batch, size) = prepareBatchJson(envelopesToSend, maximumBatchSize)

        val dispatchedMessages = messagesToSend.take(batchIndex)

        val messagesNotProcessed = messagesToSend.drop(batchIndex)
        // Messages that did not fit go back to the front so they lead the next batch in their
        // original order.
        eventQueue.offerFirst(messagesNotProcessed)

        // The flag is false when even the prepared JSON exceeds the byte limit; sendBatch then
        // does not send it.
        return Triple(dispatchedMessages, batch, size <= maximumBatchSize)
    }

    @Synchronized
    private fun returnBatchToQueue(batch: List<QueueReadyMessage>) {
        // Used both for retries and for failed sends, so returned messages are sent before
        // anything enqueued in the meantime.
        eventQueue.offerFirst(batch)
    }

    override fun createBatch(token: String?, fedContext: FedContext, messageEnvelopes: List<MessageEnvelope>): BaseBatch {
        return EnvelopeBatch(token, fedContext, messageEnvelopes)
    }

    /**
     * Removes the front message from [eventQueue] and emits a [ReceivedStatus.sdkDequeued] acknowledgement for it.
     * Returns an empty message when the queue is empty.
     */
    fun dequeue(): QueueReadyMessage {
        // Dequeuing releases the message's session reference count here, since the message will
        // not reach parseResponse.
        return eventQueue.poll()?.let { message ->
            sessionReferenceTable.removeOrDecrement(message.sessionId)

            val sdkDequeued = arrayListOf(
                ReceivedAcknowledgement(
                    message.envelope.id,
                    ReceivedStatus.sdkDequeued
                )
            )

            // The acknowledgement goes into the list matching the message's origin, leaving the
            // other list empty.
            val acknowledgementsFinalized = when (message.sdkGenerated) {
                true -> AcknowledgementsFinalized(ArrayList(), sdkDequeued)
                false -> AcknowledgementsFinalized(sdkDequeued, ArrayList())
            }
            onAcknowledgementsFinalized.emit(acknowledgementsFinalized)

            message
        } ?: QueueReadyMessage(MessageEnvelope(), "", "")
    }

    /**
     * Sends a batch when the session has a reference and minimumBatchSize is met, restarting the timer once the send terminates.
     */
    override fun dispatchTick() {
        // Disposes the timer that triggered this tick and clears the slot.
        dispatchSubscription.getAndSet(null)?.dispose()
        val sessionReference = sessionReferenceTable.getReference(sessionId)
        if (sessionReference != null) {
            val transaction = transactionProvider.get()
            // Below minimumBatchSize, or without a session reference, nothing is sent and the
            // timer is not rearmed here; the next enqueue sees the empty slot and arms it again.
            if (eventQueue.size >= bufferConfiguration.minimumBatchSize) {
                // Errors are swallowed by the empty handlers, and doOnTerminate rearms the timer
                // after success or failure alike.
                val sendSubscription = sendBatch(transaction)
                    .doOnTerminate { setTimer() }
                    .subscribe({}, {})
                senderSubscription.set(sendSubscription)
            }
        }
    }

    /**
     * Appends the [QueueReadyMessage] to the [eventQueue], dropping the oldest messages when the configured maxQueueSize
     * would be exceeded. Starts the timer if none is running.
     */
    @Synchronized
    fun enqueue(message: QueueReadyMessage) {
        // Drop the oldest messages so the queue stays within maxQueueSize.
        configurationProvider.cachedConfiguration
            ?.services
            ?.eventEdge
            ?.edgeManagerExtras
            ?.maxQueueSize
            ?.let { maxQueueSize ->
                val messagesToRemove = eventQueue.size + 1 - maxQueueSize
                // With 10 queued and maxQueueSize 10, one message is removed before the new one is
                // added; each removal goes through dequeue so its reference is released and an
                // sdkDequeued acknowledgement is emitted. Without that configuration the queue is
                // not capped.
                if (messagesToRemove > 0) {
                    repeat(messagesToRemove) {
                        dequeue()
                    }
                }
            }

        // Appends at the tail; the timer is armed only when none is running, so rapid enqueues do
        // not reset it.
        eventQueue.offer(message)
        if (dispatchSubscription.get() == null) {
            setTimer()
        }
    }

    fun forcedDispatch() : Completable{
        // An empty queue completes at once without touching the timer.
        if (eventQueue.isEmpty()) {
            return Completable.complete()
        } else {
            // Stopping the periodic timer keeps it from starting its own sends during the forced
            // loop.
            dispatchSubscription.getAndSet(null)?.dispose()
            val transaction = transactionProvider.get()
            val sessionReference = sessionReferenceTable.getReference(sessionId)
            return if (sessionReference != null) {
                // sendBatch is cold, so each repeat extracts a new batch until the queue is empty;
                // a false result fails the Completable, and the one-minute timeout bounds the
                // loop, for instance while retried messages keep returning to the queue. The timer
                // is rearmed however it ends.
                sendBatch(transaction)
                    .flatMapCompletable { isSuccess ->
                        if (isSuccess) {
                            Completable.complete()
                        } else {
                            Completable.error(IllegalStateException("Failed to send forced dispatch, check logs for details"))
                        }
                    }
                    .repeatUntil {
                        eventQueue.isEmpty()
                    }
                    .timeout(1, TimeUnit.MINUTES)
                    .doOnTerminate { setTimer() }
            } else {
                // Without a session reference nothing is sent and the call still completes
                // normally.
                transaction.d(this, "EnvelopeBuffer", "Unable to send forced dispatch, session reference not found for $sessionId", false)
                Completable.complete()
            }
        }
    }

    /**
     * Builds acknowledgements for the [dispatchedMessages] from the response's fail acks and its overall ingestion status,
     * adjusts the dispatch cadence, removes finalized messages from the queue and emits the acknowledgements.
     */
    internal fun parseResponse(
        response: HttpEnvelopeResponse,
        dispatchedMessages: List<QueueReadyMessage>
    ) {
        val sdkGeneratedAcknowledgements = mutableListOf<ReceivedAcknowledgement>()
        val acknowledgements = mutableListOf<ReceivedAcknowledgement>()

        when (response.ingestionStatus) {
            // error throws IllegalStateException; inside sendBatch this is caught and the whole
            // batch goes back to the queue.
            IngestionStatus.notReceived -> error("Ingestion status not received")
            else -> {}
        }

        // Pull out the eventacks that came with the EdgeResponse
        dispatchedMessages.forEach { message ->
            val failedAcknowledgement =
                response.failAcks?.find { it.eventId == message.envelope.id }
            // Only fail acks whose eventId matches a dispatched envelope id are kept, sorted by
            // whether the message is SDK-generated.
            if (failedAcknowledgement != null) {
                when (message.sdkGenerated) {
                    true -> sdkGeneratedAcknowledgements.add(failedAcknowledgement)
                    false -> acknowledgements.add(failedAcknowledgement)
                }
            }
        }

        // Create acknowledgements for eventacks that didn't include one in FailAcks based
        // on the EdgeResponse overall status.
        val existingEventIds = (acknowledgements + sdkGeneratedAcknowledgements).map {
            it.eventId
        }
        when (response.ingestionStatus) {
            IngestionStatus.success, IngestionStatus.partial -> {
                // Messages already covered by a fail ack keep it; with A, B and C dispatched and a
                // fail ack for B, a partial response gives A and C deliveredSync while B keeps its
                // fail ack.
                dispatchedMessages.filter {
                    return@filter existingEventIds.none { eventId -> eventId == it.envelope.id }
                }.forEach {
                    val acknowledgement = ReceivedAcknowledgement(
                        it.envelope.id,
                        ReceivedStatus.deliveredSync
                    )
                    when (it.sdkGenerated) {
                        true -> sdkGeneratedAcknowledgements.add(acknowledgement)
                        false -> acknowledgements.add(acknowledgement)
                    }
                }
                cadenceCoordinator.lowerInterval()
            }

            IngestionStatus.fail, IngestionStatus.inconclusive -> {
                // Same filtering as above, but uncovered messages get status other with the reason
                // Invalid payload.
                dispatchedMessages.filter {
                    return@filter existingEventIds.none { eventId -> eventId == it.envelope.id }
                }.forEach {
                    val acknowledgement = ReceivedAcknowledgement(
                        it.envelope.id,
                        ReceivedStatus.other,
                        "Invalid payload"
                    )
                    when (it.sdkGenerated) {
                        true -> sdkGeneratedAcknowledgements.add(acknowledgement)
                        false -> acknowledgements.add(acknowledgement)
                    }
                }
                cadenceCoordinator.raiseInterval()
            }

            else -> {}
        }

        val finalizedAcknowledgements = acknowledgements + sdkGeneratedAcknowledgements
        // Messages whose acknowledgement doesn't need a retry are removed from the queue.
        val needsRetry = finalizedAcknowledgements.filter { statusTransformer.evaluate(it) == EnvelopeStatus.needsRetry }
        // Retry decisions come from statusTransformer; matching messages return to the front of
        // the queue and keep their session reference.
        returnBatchToQueue(dispatchedMessages.filter { message -> needsRetry.any { it.eventId == message.envelope.id } })
        // Every other acknowledged message releases its session reference and is removed from the
        // queue.
        finalizedAcknowledgements.filter { !needsRetry.contains(it) }.forEach { acknowledgement ->
            val queueReadyMessage = dispatchedMessages.firstOrNull { it.envelope.id == acknowledgement.eventId }
            queueReadyMessage?.let {
                sessionReferenceTable.removeOrDecrement(it.sessionId)
                eventQueue.remove(it)
            }
        }

        // All acknowledgements are emitted, including those whose messages were requeued for
        // retry.
        onAcknowledgementsFinalized.emit(AcknowledgementsFinalized(acknowledgements, sdkGeneratedAcknowledgements))
    }

    /**
     * Sends one batch taken from the front of [eventQueue]. Emits false when there is no transaction or the send failed.
     */
    fun sendBatch(transaction: ServiceTransaction?): Single<Boolean> {
        // Without a transaction nothing is taken from the queue.
        if (transaction == null) {
            return Single.just(false)
        }
        // subscribeOn puts both extraction and the send on the io scheduler, where the send blocks
        // the thread in blockingGet.
        return Single.fromCallable {
            // Take as many events as we can and put them in a list
            extractBatchFromQueue(transaction)
        }.flatMap { (dispatchedMessages, batch, canFullySend) ->
            Single.fromCallable {
                try {
                    when (canFullySend) {
                        true -> {
                            // A fresh access token is requested for each batch and passed to the
                            // client under the {accessToken} key.
                            val response = accessTokenProvider.getAccessToken(transaction)
                                .flatMap { accessToken ->
                                    val reference = sessionReferenceTable.getReference(sessionId)
                                    // The reference is read again at send time; the freshness flag
                                    // is true when the reference is missing or fresh.
                                    client.send(
                                        transaction,
                                        batch,
                                        reference?.isFresh != false,
                                        mapOf("{accessToken}" to accessToken)
                                    )
                                }
                                .blockingGet()

                            transaction.d(this, "After send: event queue size: ${eventQueue.size}", false)
                            parseResponse(response, dispatchedMessages)
                        }

                        false -> {
                            // The batch still exceeds the size limit after trimming, so its last message is discarded.
                            if (dispatchedMessages.isNotEmpty()) {
                                // Only the last dispatched message is logged and has its session
                                // reference released on this path.
                                val message = dispatchedMessages.last()
                                transaction.d(this, "Batch size exceeds limit after trimming, discarding message with type ${message.envelope.type}", false)
                                sessionReferenceTable.removeOrDecrement(message.sessionId)
                            }
                            transaction.d(this, "After send: event queue size: ${eventQueue.size}", false)
                        }
                    }
                    // true means the batch was handled, not that the server accepted it;
                    // rejections arrive as acknowledgements through parseResponse.
                    true
                } catch (e: Throwable) {
                    // Move the unsent messages back to the front of the queue in their original order.
                    returnBatchToQueue(dispatchedMessages)
                    transaction.e(this, e.message ?: "error", e, false)
                    return@fromCallable false
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    override val tokenForBatch: String?
        get() {
            // A token is returned only for a stale reference; a fresh or missing reference yields
            // null.
            val sessionReference = sessionReferenceTable.getReference(sessionId)?.takeIf { !it.isFresh }
            return sessionReference?.token
        }

    override fun serializeBatch(batch: BaseBatch): String {
        // Serializes with the EnvelopeBatch type, which is the type createBatch builds.
        return EdgeMoshi.serialize(batch, EnvelopeBatch::class.java)
    }
}
