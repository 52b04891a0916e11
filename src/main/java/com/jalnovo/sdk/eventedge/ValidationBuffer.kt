/*
 * Buffers validation messages and sends them in batches to a validation endpoint on a timed
 * cadence. enqueue adds a message under the lock, first dropping the oldest messages beyond the
 * configured maximum queue size and reporting each of them without a response. enqueue arms a
 * timer when none is pending. dispatchTick cancels the pending tick and, if messages wait, runs
 * sendBatch on the io scheduler: the batch is taken from the queue under the lock, a token is
 * fetched, the JSON is posted and the results are emitted. The next timer is armed only after that
 * send ends, and a failed send puts its batch back at the queue front.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.BaseBatch
import com.jalnovo.sdk.internal.eventedge.BaseBuffer
import com.jalnovo.sdk.internal.eventedge.CadenceCoordinator
import com.jalnovo.sdk.internal.eventedge.HttpEnvelopeClient
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.eventedge.offerFirst
import com.jalnovo.sdk.internal.eventedge.validation.ValidationBatch
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider

internal class ValidationBuffer(
    override val configurationProvider: RxConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    internal val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    private val bufferConfiguration: EnvelopeBufferConfiguration,
    private val onValidationResultsAvailable: RawEmitter<ValidationResults>
) : BaseBuffer() {

    /**
     * The cadence is built once from the configured default dispatch interval.
     */
    override val cadenceCoordinator: CadenceCoordinator = CadenceCoordinator(bufferConfiguration.dispatchIntervalDefault)

    /**
     * Null means no tick is pending; dispatchTick clears it and enqueue arms a timer while it is
     * null.
     */
    override val dispatchSubscription: AtomicReference<Disposable?> = AtomicReference(null)

    // Handle of the send started by the last dispatchTick.
    override val senderSubscription = AtomicReference<Disposable?>(null)

    private fun sendBatch(transaction: ServiceTransaction?): Single<Boolean> {
        // Without a transaction the send reports false and leaves the queue untouched.
        return if (transaction == null) {
            Single.just(false)
        } else {
            // Wrapping extraction in fromCallable defers it to subscription time, so the queue is
            // read on the io thread when dispatchTick subscribes, not when sendBatch is called.
            val mappedBatch = Single.fromCallable {
                extractValidationBatchFromQueue(transaction)
            }.flatMap { (batch, batchJson, fitsByteLimit) ->
                Single.fromCallable {
                    // Any throw in here, including token or network errors raised by blockingGet,
                    // puts the batch back at the queue front and yields false, so it is retried on
                    // a later tick.
                    try {
                        if (fitsByteLimit) {
                            // This batch object is only carried into the emitted results; the
                            // request body is the JSON built during extraction.
                            val validationBatch = createBatch(
                                null,
                                FedContext.create(configurationProvider),
                                batch.map(QueueReadyMessage::envelope)
                            ) as ValidationBatch
                            // blockingGet holds the io thread until the token lookup and the
                            // validate call both finish.
                            val response = accessTokenProvider.getAccessToken(transaction).flatMap { token ->
                                client.validate(transaction, batchJson, mapOf("{accessToken}" to token))
                            }.blockingGet()
                            transaction.d(this, "After send: event queue size: ${eventQueue.size}", false)
                            // Results are tagged with the first message's category; a null
                            // category means nothing is emitted.
                            parseValidationResponse(response, validationBatch, batch.firstOrNull()?.envelopeCategory)
                        } else {
                            // A batch that still exceeds the byte limit is neither sent nor
                            // re-queued, so it is dropped here and the send still counts as
                            // successful.
                            if (batch.isNotEmpty()) {
                                transaction.d(
                                    this,
                                    "Batch size exceeds limit after trimming, discarding validation message with type " +
                                        batch.first().envelope.type,
                                    false
                                )
                            }
                            transaction.d(this, "After send: event queue size: ${eventQueue.size}", false)
                        }
                        true
                    } catch (e: Throwable) {
                        returnValidationBatchToQueue(batch)
                        transaction.e(this, e.message ?: "error", e, false)
                        false
                    }
                }
            }.subscribeOn(Schedulers.io())

            return mappedBatch
        }
    }


    // Polls up to batchLimit messages, keeps as many as fit into the byte limit and puts the rest
    // back at the front of the queue. The flag tells whether the kept batch fits the byte limit.
    @Synchronized
    private fun extractValidationBatchFromQueue(transaction: ServiceTransaction): Triple<List<QueueReadyMessage>, String, Boolean> {
        val eventQueueLimit = bufferConfiguration.batchLimit
        val configuredBatchByteLimit = bufferConfiguration.finalMaximumBatchBytes

        transaction.d(this, "Before send: validation event queue size: ${eventQueue.size}", false)

        val toSend = mutableListOf<QueueReadyMessage>()
        // The poll count is capped by both the batch limit and the current size: a limit of 50
        // with 120 queued takes 50, and with 10 queued it takes 10.
        val batchCount = kotlin.math.min(eventQueueLimit, eventQueue.size)
        var i = 0
        while (i < batchCount) {
            eventQueue.poll()?.let(toSend::add)
            i++
        }



        // Only the leading numElementsInBatch envelopes are kept; numBytes is the size that
        // prepareBatchJson reports for them.
        var (numElementsInBatch, batchJson, numBytes) = prepareBatchJson(toSend.map(QueueReadyMessage::envelope), configuredBatchByteLimit)

        val extractedBatch = toSend.take(numElementsInBatch)
        // With 50 polled and 42 fitting, 42 are sent and the remaining 8 go back to the front of
        // the queue.
        val overflowBatch = toSend.drop(numElementsInBatch)

        eventQueue.offerFirst(overflowBatch)

        // The flag is false when even the kept part exceeds the limit, which sendBatch treats as a
        // batch to discard.
        return Triple(extractedBatch, batchJson, (numBytes <= configuredBatchByteLimit))
    }


    override fun createBatch(
        token: String?,
        fedContext: FedContext,
        messageEnvelopes: List<MessageEnvelope>
    ): BaseBatch {
        // The token argument is ignored; validation batches carry only the context and the
        // envelopes.
        return ValidationBatch(fedContext, messageEnvelopes)
    }

    /**
     * Validation batches are not tied to a token.
     */
    override val tokenForBatch: String?
        get() = null

    override fun serializeBatch(batch: BaseBatch): String {
       return EdgeMoshi.serialize(batch, ValidationBatch::class.java)
    }

    override fun dispatchTick() {
        // Cancel the previously-scheduled tick, if any.
        val toDispose = dispatchSubscription.getAndSet(null)
        toDispose?.dispose()

        // A transaction is taken on every tick, even when the queue is empty.
        val transaction = transactionProvider.get()
        if (eventQueue.isNotEmpty()) {

            // The returned Single is cold; nothing is polled or sent until it is subscribed below.
            val send = sendBatch(transaction)

            // The next timer is armed only after this send terminates, on success or error.
            val sender = send.doOnTerminate { setTimer() }.subscribe({},
                { }
            )

            // The handle is kept so the in-flight send can be reached later.
            senderSubscription.set(sender)
        }
        // else: no more events. enqueue() arms the next tick.
    }



    // Thread-safe
    @Synchronized
    fun enqueue(message: QueueReadyMessage) {
        val currentConfig = configurationProvider.cachedConfiguration
        val eventEdgeConfig = currentConfig?.services?.eventEdge
        // Any missing link in this chain leaves the queue without a size limit.
        val maxQueueSize = eventEdgeConfig?.edgeManagerExtras?.maxQueueSize

        maxQueueSize?.let { queueLimit ->

            val currentlySheddedElements = (eventQueue.size + 1) - queueLimit
            // The overflow counts the incoming message: with a limit of 100 and 100 queued, one
            // old message is dropped; with 99 queued, none are.
            if (currentlySheddedElements > 0) {
                repeat(currentlySheddedElements) {
                    eventQueue.poll()?.let {
                        // Each dropped message is reported alone, under the incoming message's
                        // category.
                        val validationBatch = ValidationBatch(
                            FedContext.create(configurationProvider),
                            listOf(it.envelope)
                        )
                        // Report the dropped message without a response
                        parseValidationResponse(null, validationBatch, message.envelopeCategory)
                    }
                }
            }
        }

        eventQueue.offer(message)

        // Null means no tick is scheduled, so only the first enqueue after the queue drains arms a
        // timer.
        if (dispatchSubscription.get() == null) {
            setTimer()
        }
    }


    @Synchronized
    private fun returnValidationBatchToQueue(batch: List<QueueReadyMessage>) {
        // Holding the lock keeps this from interleaving with enqueue or extraction.
        eventQueue.offerFirst(batch)
    }

    internal fun parseValidationResponse(response: ValidationResponse?, validationBatch: ValidationBatch, category: String?) {
        // A null category emits nothing.
        category ?: return

        onValidationResultsAvailable.emit(ValidationResults(category, validationBatch, response))
    }
}
