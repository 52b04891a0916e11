/*
 * Keeps a socket connection to the event edge and routes queue-ready messages through it according
 * to the connection state. Messages are sent while connected, buffered in unsentMessageBuffer
 * while connecting or not yet up, and reported undeliverable when closed or disabled; buffered
 * ones are replayed when the client reports connected. Sent messages stay in ackWaitingList until
 * onMessage receives a matching received acknowledgement, which is emitted through
 * onAcknowledgementsFinalized or triggers a resend. On a failed start, a failed state, or suspend,
 * both buffers are flushed and returned grouped by category for fallback. start (or resume) must
 * run first to size the buffers from configuration and open the connection.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized
import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatus
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatusTransformer
import com.jalnovo.sdk.internal.eventedge.EventEdgeFilterCache
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.SocketConnectionClosedState
import com.jalnovo.sdk.internal.eventedge.SocketConnectionResult
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.events.MessageEmitter
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.SocketConnectionState
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Provider

@Suppress("detekt.TooManyFunctions")
internal class DefaultSocketManager @Inject constructor(
    private val client: SocketClient,
    private val transactionProvider: javax.inject.Provider<ServiceTransaction>,
    private val configurationProvider: RxConfigurationProvider,
    private val subjectUpdater: EventSubjectUpdater,
    private val eventFilterCache: EventEdgeFilterCache,
    private val sessionReferenceTable: SessionReferenceTable,
    private val messageEmitter: MessageEmitter,
    private val authComposer: AuthenticationMessageComposer,
    override val statusTransformer: EnvelopeStatusTransformer,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionInfoProvider: Provider<SessionInfoExtension>
) : SocketManager, SocketClient.EdgeMessageListener {

    /**
     * Kotlin runs this block before the property initializers declared below it, so the fields the
     * registered handlers use are only set once construction finishes.
     */
    init {
        client.addListener(this)
        client.onConnectionStateChanged.addEventHandler(::resendOnConnected)
    }

    /**
     * Envelope types in this list are dropped by flushMessageBuffers instead of being returned for
     * fallback: filter subscribe/unsubscribe and session authentication messages.
     */
    private val nonFallbackUrns = listOf(
        "urn:dss:transport:edge:event:filter:subscribe",
        "urn:dss:transport:edge:event:filter:unsubscribe",
        "urn:dss:event:edge:sdk:sessionAuthentication:v2"
    )

    /**
     * A fresh transaction is taken from the provider for each resume.
     */
    override fun resume(messages: Map<String, List<QueueReadyMessage>>, encrypt: Boolean) = start(
        transactionProvider.get(),
        messages,
        encrypt
    )

    /**
     * No-op consumers passed to subscribe so fire-and-forget sends drop their results and errors.
     */
    private fun ignoreEnqueueResult(status: MessageEnqueueStatus) {}

    private fun ignoreSendError(e: Throwable) {}

    private val fallbackTelemetryEmitter = RawEmitter<List<MessageEnvelope>>()
    /**
     * Messages already sent and awaiting a received acknowledgement; its size is raised in
     * startWithConfiguration, and the callback passed to offerWithLimit is given a message that
     * may be null.
     */
    private val ackWaitingList = MessageQueue<QueueReadyMessage>()

    /**
     * Pairs the envelope id of a resent session authentication message with its session id, so an
     * acknowledgement can be traced back to the session.
     */
    data class SessionAuthEvent(val messageId: String, val sessionId: String)

    private val sessionAuthAckWaitingList: ConcurrentLinkedQueue<SessionAuthEvent> = ConcurrentLinkedQueue()

    /**
     * Holds messages accepted while not connected, plus those passed to start; emptied and
     * replayed on connect.
     */
    private val unsentMessageBuffer = MessageQueue<QueueReadyMessage>()

    /**
     * Time of the last message received, of any type; reported in every closed state.
     */
    private var lastEventTimestamp: DateTime? = null

    override val connectionState: SocketConnectionState
        get() = client.connectionState
    override val onConnectionStateChanged: EventEmitter<SocketConnectionStateWithSeverity>
        get() = client.onConnectionStateChanged
    override val onMessageReceived: EventEmitter<MessageEnvelope> = messageEmitter
    override val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()

    // Emits the flushed buffers whenever the socket connection fails.
    private val closedUnexpectedlyEmitter = RawEmitter<SocketConnectionClosedState>().apply {
        // The handler runs at event time, not construction time; flushing empties both buffers, so
        // the messages in the emitted state are not replayed on a later connect.
        client.onConnectionStateChanged.addEventHandler {
            if (it.state == SocketConnectionState.failed) {
                emit(
                    SocketConnectionClosedState(
                        envelopes = flushMessageBuffers(),
                        failureSeverity = it.severity,
                        lastEventTimestamp = lastEventTimestamp
                    )
                )
            }
        }
    }

    override fun onClosedUnexpectedly(): RawEmitter<SocketConnectionClosedState> = closedUnexpectedlyEmitter

    override fun deleteDeduplicationEntries(filter: EventFilter) {
        client.deleteDeduplicationEntries(filter)
    }

    /**
     * Only the connected state does work: re-authentication of stale sessions, then replay of the
     * unsent buffer.
     */
    private fun resendOnConnected(newState: SocketConnectionStateWithSeverity) {
        when (newState.state) {
            SocketConnectionState.connected -> {
                // every session reference that is not fresh needs a new auth packet.
                sessionReferenceTable.getAll()
                    .filter { (_, value) -> value.isFresh == false }
                    .forEach { entry ->
                        val message = authComposer.getSessionAuthenticationMessage(entry.key, entry.value)
                        // The subject holds placeholders filled in by subjectUpdater below; a null
                        // schemaUrl becomes an empty string.
                        val envelope = MessageEnvelope(
                            data = message,
                            type = message.urn,
                            schemaUrl = message.schemaUrl ?: "",
                            source = configurationProvider.bootstrapConfiguration.socketSource(),
                            subject = "sessionId={sdkSessionIdSubject}{profileIdSubject}"
                        )

                        // The envelope is serialized first because this overload of updateSubject
                        // works on the JSON string with a transaction.
                        val json = EdgeMoshi.serialize(envelope, MessageEnvelope::class.java)
                        val updated = subjectUpdater.updateSubject(transactionProvider.get(), json)

                        val resend = updated
                            .flatMapCompletable {
                                // The pending entry is recorded only when the updated JSON is
                                // emitted, just before the send, keyed by envelope.id so onMessage
                                // can match the acknowledgement.
                                sessionAuthAckWaitingList.add(SessionAuthEvent(envelope.id, entry.key))
                                client.sendMessage(it)
                            }
                        // Fire and forget: send errors are dropped and no retry is made here.
                        resend.subscribe({}, {})
                    }
                val buffered = unsentMessageBuffer.toList()
                // Cleared before the replay, so a message re-buffered during it by a state
                // change is kept.
                unsentMessageBuffer.clear()
                buffered.forEach {
                    // Each message goes back through sendMessage, which buffers it again if the
                    // state is no longer connected.
                    sendMessage(it).subscribe(::ignoreEnqueueResult, ::ignoreMessageError)
                }
            }
            SocketConnectionState.closed -> {
                /* no-op */
            }
            SocketConnectionState.failed -> {
                /* no-op */
            }
            SocketConnectionState.connecting -> {
                /* no-op */
            }
            SocketConnectionState.disabled -> {
                /* no-op */
            }
            SocketConnectionState.disconnected -> {
                /* no-op */
            }
        }
    }

    /**
     * Severity is read before shutdown is called, and low is reported when the client has none.
     * The buffers are flushed into the emitted state.
     */
    private fun handleStartFailure(transaction: ServiceTransaction, e: Throwable) {
        val severity = client.severity
        client.shutdown()
        closedUnexpectedlyEmitter.emit(
            SocketConnectionClosedState(
                envelopes = flushMessageBuffers(),
                failureSeverity = severity ?: ConnectionFailureSeverity.low,
                lastEventTimestamp = lastEventTimestamp
            )
        )
        transaction.log(this, "start", "failed")
    }

    /**
     * Sizes both buffers from configuration and seeds the unsent buffer, then connects only if the
     * client is idle. For example, messages holding 3 and 2 entries in two categories add 5
     * entries to the unsent buffer.
     */
    private fun startWithConfiguration(
        messages: Map<String, List<QueueReadyMessage>>,
        transaction: ServiceTransaction,
        encrypt: Boolean,
        it: Configuration
    ): Single<SocketConnectionResult> {
        // The ack buffer is only resized when the configuration supplies
        // unacknowledgedEventBuffer; the inner it is that buffer, not the Configuration.
        it.services.socket.extras.unacknowledgedEventBuffer.let {
            if (it != null) {
                ackWaitingList.increaseSize(it.maxSize)
            }
        }
        unsentMessageBuffer.increaseSize(it.services.eventEdge.edgeManagerExtras.maxQueueSize)
        messages.forEach { unsentMessageBuffer.addAll(it.value) }

        // The messages were already added to the unsent buffer before this check, so they stay
        // there even when the start is refused.
        val startCompletable = when (client.state) {
            // An active or transitioning client makes the start fail with websocket.not.idle,
            // without touching the connection.
            SocketsClientState.active, SocketsClientState.transitioning -> Completable.error(InvalidStateException(
                transaction.id,
                listOf(
                    ServiceError(
                        "websocket.not.idle"
                    )
                )
            ))
            else -> {
                // Retries are reset before connecting; doOnError runs the failure handling but
                // does not swallow the error, so the Single still fails.
                client.resetRetries()
                    .andThen(client.connect(transaction, encrypt = encrypt))
                    .doOnError {
                        handleStartFailure(transaction, it)
                    }
            }
        }
        return startCompletable
            .toSingle {
                // Built only after the start completes. success is false when the client ended in
                // failed or disabled. messagesForFallback is always the input map unchanged, even
                // on success.
                SocketConnectionResult(
                    messagesForFallback = messages,
                    success = !listOf(
                        SocketsClientState.failed,
                        SocketsClientState.disabled
                    ).contains(client.state),
                    failureSeverity = client.severity
                )
            }
    }

    /**
     * The configuration is fetched first, because startWithConfiguration needs it to size the
     * buffers.
     */
    fun start(
        transaction: ServiceTransaction,
        messages: Map<String, List<QueueReadyMessage>>,
        encrypt: Boolean
    ): Single<SocketConnectionResult> = configurationProvider.getConfiguration(transaction)
        .flatMap {
            startWithConfiguration(messages, transaction, encrypt, it)
        }

    /**
     * Clears the ack waiting list and the unsent buffer, returning their messages
     * (except non-fallback ones) grouped by envelope category.
     */
    override fun flushMessageBuffers(): Map<String, List<QueueReadyMessage>> {
        val allMessages = mutableListOf<QueueReadyMessage>()
        // Ack-waiting messages come first, so within one category they precede unsent ones. For
        // example, ack list [A(x)] and unsent [B(x), C(y, subscribe urn)] give {x: [A, B]}.
        allMessages.addAll(ackWaitingList.filter { !nonFallbackUrns.contains(it.envelope.type) })
        allMessages.addAll(unsentMessageBuffer.filter { !nonFallbackUrns.contains(it.envelope.type) })
        val allMessagesGrouped = mutableMapOf<String, MutableList<QueueReadyMessage>>()
        allMessages.forEach {
            allMessagesGrouped.getOrPut(it.envelopeCategory) { mutableListOf<QueueReadyMessage>() }
                .add(it)
        }
        // Both buffers are cleared in full, so messages filtered out above are discarded, not
        // kept.
        ackWaitingList.clear()
        unsentMessageBuffer.clear()
        return allMessagesGrouped
    }

    /**
     * Called for a message pushed out of the full ack list. It releases the message's session
     * reference and reports it as sdkDequeued, always as an internal acknowledgement. A null
     * message does nothing.
     */
    private fun emitDequeuedAcknowledgement(message: QueueReadyMessage?) {
        if (message != null) {
            sessionReferenceTable.removeOrDecrement(message.sessionId)
            val event = message.envelope.id
            onAcknowledgementsFinalized.emit(
                AcknowledgementsFinalized(
                    internal = mutableListOf(
                        ReceivedAcknowledgement(
                            eventId = event,
                            status = ReceivedStatus.sdkDequeued
                        )
                    )
                )
            )
        }
    }

    /**
     * A send failure is reported as sdkDequeued with the exception message, never marked as
     * retries exhausted.
     */
    private fun toEnqueueErrorStatus(message: QueueReadyMessage, e: Throwable) = MessageEnqueueStatus(
        ReceivedAcknowledgement(
            eventId = message.envelope.id,
            status = ReceivedStatus.sdkDequeued,
            error = e.message,
            retriesExhausted = false
        ),
        message.envelope.id
    )

    /**
     * Connecting, failed and disconnected all fall into the buffering branch, where success is
     * reported with a null acknowledgement.
     */
    override fun sendMessage(queueReadyMessage: QueueReadyMessage): Single<MessageEnqueueStatus> =
        when (connectionState) {
            SocketConnectionState.connected -> {
                // A null subject is passed on as empty, and an empty result is stored back as
                // null.
                val subjectToUpdate = queueReadyMessage.envelope.subject ?: ""
                subjectUpdater.updateSubject(subjectToUpdate, queueReadyMessage.sessionId)
                    .flatMapCompletable {
                        // The envelope is changed in place, so a later retry of the same message
                        // starts from the already-updated subject.
                        queueReadyMessage.envelope.subject = if (it.isEmpty()) null else it
                        val json = EdgeMoshi.serialize(queueReadyMessage.envelope, MessageEnvelope::class.java)
                        sendMessage(json)
                    }
                    .doOnComplete {
                        // Tracking starts only after the send completes; a failed send is never
                        // added to the ack list.
                        ackWaitingList.offerWithLimit(queueReadyMessage, ::emitDequeuedAcknowledgement)
                    }
                    .toSingle {
                        MessageEnqueueStatus(null, queueReadyMessage.envelope.id)
                    }
                    .onErrorReturn {
                        toEnqueueErrorStatus(queueReadyMessage, it)
                    }
            }
            SocketConnectionState.disabled, SocketConnectionState.closed -> {
                Single.fromCallable {
                    // The session reference is released now, since the message will not be tracked
                    // for an acknowledgement.
                    sessionReferenceTable.removeOrDecrement(queueReadyMessage.sessionId)
                    MessageEnqueueStatus(
                        ReceivedAcknowledgement(
                            eventId = queueReadyMessage.envelope.id,
                            status = ReceivedStatus.sdkUndeliverable,
                            error = "Socket connection is closed or disabled",
                            retriesExhausted = false
                        ),
                        queueReadyMessage.envelope.id
                    )
                }
            }
            else -> {
                Single.fromCallable {
                    // After a failed state the handler above has already flushed, so a message
                    // buffered here waits for the next connect or flush.
                    unsentMessageBuffer.add(queueReadyMessage)
                    MessageEnqueueStatus(null, queueReadyMessage.envelope.id)
                }
            }
        }

    /**
     * Buffers are flushed before stop, and the flushed messages become the envelopes of the
     * returned closed state.
     */
    override fun suspend() = Single.fromCallable {
        flushMessageBuffers()
    }.flatMap { closedState ->
        stop().toSingleDefault(
            SocketConnectionClosedState(
                envelopes = closedState,
                failureSeverity = client.severity,
                lastEventTimestamp = lastEventTimestamp
            )
        )
    }

    /**
     * Sends raw JSON through the client without any tracking.
     */
    fun sendMessage(message: String): Completable = client.sendMessage(message)

    /**
     * The timestamp is updated for every message, including ones that return early below; anything
     * other than a received acknowledgement is forwarded to messageEmitter.
     */
    override fun onMessage(message: MessageEnvelope) {
        lastEventTimestamp = message.time
        when (message.type) {
            "urn:dss:transport:edge:event:received" -> {
                // Received messages whose data is not a ReceivedAcknowledgement are ignored.
                val acknowledgement = message.data as? ReceivedAcknowledgement ?: return
                val status = statusTransformer.evaluate(
                        acknowledgement
                    )
                // The same eventId is looked up in both waiting lists; an acknowledgement may
                // match either one, both or neither.
                val matchingAckedEvent =
                    ackWaitingList.firstOrNull { it.envelope.id == acknowledgement.eventId }
                val sessAuth = sessionAuthAckWaitingList.firstOrNull {
                    it.messageId == acknowledgement.eventId
                }
                // A malformed rejection of a session authentication message removes the whole
                // session reference, not just one count.
                if (acknowledgement.status == ReceivedStatus.rejectedDataMalformed && sessAuth != null) {
                    sessionReferenceTable.remove(sessAuth.sessionId)
                }
                when (status) {
                    // A retry resends the same tracked message; it leaves the ack list first and a
                    // successful resend adds it again through offerWithLimit.
                    EnvelopeStatus.needsRetry -> matchingAckedEvent?.let {
                        ackWaitingList.remove(it)
                        sendMessage(it).subscribe(::ignoreEnqueueResult, ::ignoreSendError)
                    }
                    else -> {
                        // Any other status finalizes the message: its session reference is
                        // released and it leaves the ack list.
                        matchingAckedEvent?.let {
                            sessionReferenceTable.removeOrDecrement(it.sessionId)
                            ackWaitingList.remove(it)
                        }
                        // Internal unless a tracked message is found and was not SDK-generated. An
                        // unmatched acknowledgement, where the lookup returns null, is internal
                        // too.
                        val ackEvent = if (matchingAckedEvent?.sdkGenerated != false) {
                            AcknowledgementsFinalized(
                                internal = mutableListOf(
                                    acknowledgement
                                )
                            )
                        } else {
                            AcknowledgementsFinalized(
                                external = mutableListOf(
                                    acknowledgement
                                )
                            )
                        }
                        onAcknowledgementsFinalized.emit(ackEvent)
                    }
                }
                // Runs after either branch, so the session auth entry is dropped even when a retry
                // was sent.
                sessionAuthAckWaitingList.remove(sessAuth)
            }
            else -> messageEmitter.emit(message)
        }
    }

    /**
     * Runs only when subscribed: it drops the SDK-generated entries from the ack list, keeps the
     * others, then shuts the client down.
     */
    internal fun stop(): Completable = Completable.fromCallable {
        val remaining = mutableListOf<MessageEnvelope>()
        ackWaitingList.removeAll { it.sdkGenerated }
        fallbackTelemetryEmitter.emit(remaining)
        client.shutdown()
    }

    /**
     * Used when replaying buffered messages on connect, where send errors are dropped.
     */
    private fun ignoreMessageError(it: Throwable) {
    }
}
