/*
 * Buffers outgoing event messages per envelope category and polls an HTTP endpoint for incoming
 * events. resume reads the HTTP envelope configuration, builds one coordinator per combined
 * envelope, restores saved messages into them, restores the poll state and starts the poll timer
 * if polling is enabled. Each tick runs poll, which gets an access token and sends the cached
 * filters, last timestamp and polling context. A successful poll feeds the timer, emits the events
 * and stores the new context. suspend stops the timer and returns the flushed buffers with the
 * context, in the same shape that resume accepts.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.EDGE_HTTP_POLL
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.telemetry.dust.withDust
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import java.util.LinkedHashMap

internal class DefaultHttpEnvelopeManager @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val eventEdgeFilterCache: EventEdgeFilterCache,
    override val pollTimer: HttpPollingTimer,
    private val envelopeBufferFactory: EnvelopeBufferFactory,
    private val configurationProvider: RxConfigurationProvider
) : HttpEnvelopeManager {

    override val onResultsAvailable = RawEmitter<ResultAvailable>()

    override val onValidationResultsAvailable = RawEmitter<ValidationResults>()

    override val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()

    /**
     * Keyed by combined envelope name. It stays empty until setupCoordinators runs. A
     * LinkedHashMap keeps configuration order when flushing and restoring. A category missing here
     * makes sendMessage report the message as undeliverable.
     */
    val messageCoordinators = LinkedHashMap<String, EnvelopeCategoryCoordinator>()

    /**
     * Sent with every poll request. In this class it is assigned only by resume.
     */
    var lastEventTimestamp: DateTime? = null

    /**
     * Overwritten by each successful poll response. suspend returns it so that a later resume can
     * continue from the same point.
     */
    var pollingContext: String? = null

    override fun resume(
        messages: Map<String, List<QueueReadyMessage>>,
        lastEventTimestamp: DateTime?,
        pollingContext: String?
    ): Completable {

        val transaction = transactionProvider.get()

        return configurationProvider.getServiceConfiguration(
            transaction
        ) { httpEnvelope }.flatMapCompletable { httpConfig ->
            Completable.fromAction {
                // Coordinators must exist before populateBuffers, which only walks existing
                // coordinators; with an empty map, every restored message would be dropped.
                setupCoordinators()
                populateBuffers(messages)

                this.lastEventTimestamp = lastEventTimestamp
                this.pollingContext = pollingContext

                if (httpConfig.extras.pollingEnabled) {
                    // The handler is added on each resume, and suspend removes it through the same
                    // bound reference.
                    pollTimer.onTick.addEventHandler(this::onTickHandler)
                    pollTimer.startTimer()
                } else {
                    transactionProvider.get().v(
                        this, "resume",
                        "Polling disabled, did not start."
                    )
                }
            }
        }
    }

    override fun suspend(): Single<HttpConnectionSuspendedState> {
        return Single.fromCallable {
            // The timer is stopped before the buffers are flushed, so no new tick starts a poll
            // while the flush is running.
            pollTimer.stopTimer()
            pollTimer.onTick.removeEventHandler(this::onTickHandler)
            HttpConnectionSuspendedState(flushMessageBuffers(), pollingContext)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Sends every queued message of [envelopeCategory] at once; completes right away
     * when no coordinator exists for that category.
     */
    override fun sendAllMessagesImmediately(envelopeCategory: String): Completable =
        messageCoordinators[envelopeCategory]?.sendAllMessagesImmediately()?.let { Completable.concat(it) }
            ?: Completable.complete()

    override fun sendMessage(message: QueueReadyMessage): Single<MessageEnqueueStatus> {
        val coordinator = messageCoordinators[message.envelopeCategory]
        return if (coordinator != null) {
            coordinator.enqueue(message)
            // A null enqueueError means the message was only queued and nothing has been sent
            // yet.
            Single.just(MessageEnqueueStatus(enqueueError = null, eventId = message.envelope.id))
        } else {
            // no coordinator for this category: report the message as undeliverable
            Single.just(
                MessageEnqueueStatus(
                    enqueueError = ReceivedAcknowledgement(
                        message.envelope.id,
                        ReceivedStatus.sdkUndeliverable
                    ),
                    eventId = message.envelope.id
                )
            )
        }
    }

    override fun validate(message: QueueReadyMessage) {
        if (messageCoordinators.isEmpty()) {
            setupCoordinators() // ensure coordinators exist if request is invoked before `resume`
        }
        // A category with no coordinator is silently ignored here, unlike sendMessage, which
        // returns an undeliverable acknowledgement.
        messageCoordinators[message.envelopeCategory]?.enqueueValidation(message)
    }

    private fun composePollRequest(): PollRequest {
        return PollRequest(eventEdgeFilterCache.filters, lastEventTimestamp, pollingContext)
    }

    /**
     * The tick value is ignored. The empty error callback consumes the failure, so RxJava does not
     * report it as unhandled.
     */
    private fun onTickHandler(value: Any) {
        // results and errors are already handled inside poll()
        poll()
            .subscribe({ }, { })
    }

    @Synchronized
    private fun setupCoordinators() {
        // The guard builds coordinators only once. If the cached configuration or any part of its
        // path is null, the map stays empty, and a later call tries again.
        if (messageCoordinators.isEmpty()) {
            configurationProvider.cachedConfiguration
                ?.services?.eventEdge?.envelope?.combinedEnvelopes
                ?.forEach {
                    messageCoordinators[it.name] =
                        EnvelopeCategoryCoordinator(
                            envelopeBufferFactory,
                            it.name,
                            it,
                            onValidationResultsAvailable
                        )
                }
        }
    }

    /**
     * mapValues keeps every coordinator's key, so a category with nothing buffered still appears
     * with its flushed result.
     */
    fun flushMessageBuffers(): Map<String, List<QueueReadyMessage>> =
        messageCoordinators.mapValues { (_, v) -> v.flushBuffers() }

    /**
     * The same transaction is used for the token request, the HTTP call and telemetry. On failure
     * the timer gets null, and the error still reaches the subscriber.
     */
    fun poll(): Single<PollResponse> {
        val transaction = transactionProvider.get()

        return accessTokenProvider.getAccessToken(transaction)
            .flatMap { accessToken ->
                client.poll(
                    transaction,
                    composePollRequest(),
                    mapOf("{accessToken}" to accessToken)
                )
            }
            .doOnSuccess { handlePollResponse(it) }
            .doOnError { pollTimer.processResponse(null) }
            .withDust(transaction, Dust.Events.EDGE_HTTP_POLL)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only categories that have a coordinator are restored. For example, with saved lists for "a"
     * and "b" but only coordinator "a", the "b" messages are discarded.
     */
    fun populateBuffers(messages: Map<String, List<QueueReadyMessage>>) {
        messageCoordinators.forEach { (category, envelopeCategoryCoordinator) ->
            messages[category]?.let {
                envelopeCategoryCoordinator.restore(it)
            }
        }
    }

    private fun handlePollResponse(response: PollResponse) {
        // The timer sees the response before results are emitted. pollingContext is replaced last,
        // so the next composePollRequest sends the new value.
        pollTimer.processResponse(response)
        onResultsAvailable.emit(ResultAvailable(response.events))
        pollingContext = response.pollingContext
    }
}
