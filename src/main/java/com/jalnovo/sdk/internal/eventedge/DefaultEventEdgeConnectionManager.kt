/*
 * Routes EventEdge traffic over either sockets or HTTP and switches between them at runtime.
 * resume attaches the message receivers, reads the service configuration and tries sockets first
 * when allowed. If sockets fail, it falls back to HTTP when permitted, or otherwise finalizes the
 * pending messages as dequeued. A recoverable failure starts the upgrade timer, whose ticks call
 * tryUpgrade to move back to sockets. The mutable flags useSockets, fallbackTriggered and
 * connectionType are shared by resume, sendMessage, subscribe, suspend and the socket event
 * handlers registered in init. Incoming envelopes and finalized acknowledgements from both
 * transports are re-emitted through this class's own emitters.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.FilterMode
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.eventedge.messages.events.socket.SubscribeMessage
import com.jalnovo.sdk.internal.eventedge.messages.events.socket.UnsubscribeMessage
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EventSubjectUpdater
import com.jalnovo.sdk.internal.sockets.SocketConnectionStateWithSeverity
import com.jalnovo.sdk.internal.sockets.SocketManager
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.SocketConnectionState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime

/**
 * Keeps track of the [EventEdgeConnectionManager] used and allows sending of messages regardless of connection type
 */
internal class DefaultEventEdgeConnectionManager @Inject constructor(
    private val configurationProvider: RxConfigurationProvider,
    private val socketManager: SocketManager,
    private val httpEnvelopeManager: HttpEnvelopeManager,
    private val eventFilterCache: EventEdgeFilterCache,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val subjectUpdater: EventSubjectUpdater,
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    val connectionUpgradeTimer: ConnectionUpgradeTimer
) :
    EventEdgeConnectionManager {
    /**
     * The setter emits on onConnectionTypeChanged on every assignment, including when the new
     * value equals the old one.
     */
    override var connectionType: ConnectionType = ConnectionType.none
        private set(value) {
            field = value
            onConnectionTypeChanged.emit(field)
        }
    /**
     * Read by tryConnectionFallback; init sets it to true, and resume overwrites it from the
     * service configuration.
     */
    var allowHttpFallback = true
    /**
     * Guards the unexpected-close handler so that only the first close starts a fallback; resume
     * and tryUpgrade clear it again.
     */
    private var fallbackTriggered = false
    /**
     * Whether sockets are enabled according to the service configuration, or null if not yet known
     */
    private var useSocketsConfig: Boolean? = null
    /**
     * Decides the transport used by sendMessage, subscribe, unsubscribe,
     * sendAllMessagesImmediately and the envelopes returned by suspend.
     */
    var useSockets = false
    /**
     * Stays false until the first connected event, so that event does not resend filters; every
     * later connected event does.
     */
    private var initialSocketConnected = false
    /**
     * Records the emitters that messageHandler was attached to, so terminateMessageReceivers can
     * detach it from exactly those.
     */
    private val emitters = mutableListOf<EventEmitter<*>>()


    override val onEventsAvailable = RawEmitter<List<MessageEnvelope>>()
    override val onValidationResultsAvailable = httpEnvelopeManager.onValidationResultsAvailable
    override val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()
    override val onConnectionTypeChanged = RawEmitter<ConnectionType>()


    /**
     * Sockets deliver one envelope at a time, so it is wrapped in a one-element list to match the
     * batches coming from HTTP; it is kept as a field so the same reference can be removed later.
     */
    private val messageHandler: (MessageEnvelope) -> Unit = { msg: MessageEnvelope ->
        onEventsAvailable.emit(listOf(msg))
    }
    private val httpResultHandler: (ResultAvailable) -> Unit = { result: ResultAvailable ->
        if (result.events.isNotEmpty()) {
            onEventsAvailable.emit(result.events)
        }
    }


    /**
     * Returns whether sockets should be used initially.
     * The bootstrap socket override takes precedence over the service configuration.
     */
    private fun initialSocketUsage(): Boolean =
        configurationProvider.bootstrapConfiguration.eventEdgeClientSettings?.socketOverrideSettings?.enable
            ?: useSocketsConfig ?: true

    /**
     * Encryption stays on unless the bootstrap socket override explicitly sets enableEncryption to
     * false.
     */
    private fun isEncryptionEnabled(configurationProvider: RxConfigurationProvider): Boolean {
        return configurationProvider.bootstrapConfiguration.eventEdgeClientSettings?.socketOverrideSettings?.enableEncryption
            ?: true
    }

    private fun resendSocketSubscriptions() {
        // A single transaction is shared by every filter message, and Completable.concat sends
        // them one after another; a failing send ends the chain and its error is swallowed.
        if (useSockets && eventFilterCache.filters.isNotEmpty()) {
            val transaction = transactionProvider.get()
            eventFilterCache.filters.map { sendFilterMessage(transaction, it) }
                .let {
                    Completable.concat(it).subscribe({
                    }, {
                        // Errors are ignored
                    })
                }
        }
    }

    internal fun setupMessageReceivers(): Completable {
        // fromAction defers the handler registration until the Completable is subscribed.
        return Completable.fromAction {
            setupSocketEmitters()

            httpEnvelopeManager.onResultsAvailable.addEventHandler(httpResultHandler)
        }
    }

    private fun setupSocketEmitters() {
        socketManager.onMessageReceived.let {
            emitters.add(it)
            it.addEventHandler(messageHandler)
        }
    }

    private fun terminateMessageReceivers(): Completable {
        return Completable.fromAction {
            // The list holds star-projected emitters, so the cast is needed to pass the typed
            // handler back to removeEventHandler.
            emitters.forEach {
                (it as EventEmitter<MessageEnvelope>).removeEventHandler(messageHandler)
            }

            emitters.clear()
            httpEnvelopeManager.onResultsAvailable.removeEventHandler(httpResultHandler)
        }
    }




    /**
     * Resumes the connection from the state the EventEdge service was suspended in
     */
    override fun resume(
        transaction: ServiceTransaction,
        connectionClosedState: ConnectionClosedState,
    ): Single<Boolean> {
        // Receivers are attached before the configuration is fetched, so envelopes from the
        // resumed connection already reach onEventsAvailable.
        return setupMessageReceivers().andThen(configurationProvider.getConfiguration(transaction)
            .doOnSuccess {
                // The socket-disabled flag is inverted and stored here; initialSocketUsage reads
                // it only when the bootstrap override gives no value. For example, disabled=true
                // with no override gives useSocketsConfig=false, so HTTP is used.
                useSocketsConfig = it.services.socket.disabled.not()
                allowHttpFallback = it.services.eventEdge.connection.connectionManagerExtras.httpFallbackEnabled
            }.map {
                it.services.eventEdge
            }.flatMapCompletable { _ ->
                useSockets = initialSocketUsage()
                // Cleared so that an unexpected close of this new connection can trigger a
                // fallback again.
                fallbackTriggered = false
                if (useSockets) {
                    // The type is set before the socket result is known, so listeners see
                    // webSockets even if the attempt then fails.
                    connectionType = ConnectionType.webSockets
                    socketManager.resume(connectionClosedState.envelopes, isEncryptionEnabled(configurationProvider))
                        .flatMapCompletable { socketConnectionResult ->
                            if (socketConnectionResult.success) Completable.complete()
                            else {
                                // useSockets is cleared before falling back, so later sends go to
                                // HTTP; the socket's unsent messages and failure severity are
                                // handed on, which can start the upgrade timer.
                                useSockets = false
                                tryConnectionFallback(
                                    socketConnectionResult.messagesForFallback,
                                    null,
                                    null,
                                    socketConnectionResult.failureSeverity
                                )
                            }
                        }
                } else {
                    // The null severity means no upgrade timer is started when the configuration
                    // itself chose HTTP.
                    tryConnectionFallback(connectionClosedState.envelopes, null, null, null)
                }
            }
            ).toSingle {
                // Resolves to true once the chain completes; any error in configuration or
                // connection setup propagates instead.
                true
        }
    }

    private fun sendFilterMessage(transaction: ServiceTransaction, filter: EventEdgeFilter): Completable {
        // The filter's subject set is copied into a list for the subscribe or unsubscribe payload.
        val messageData: MessageData = when(filter.mode){
            FilterMode.subscribe -> {
                SubscribeMessage(filter.subject.toList(), filter.type)
            }
            FilterMode.unsubscribe -> {
                UnsubscribeMessage(filter.subject.toList(), filter.type)
            }
        }
        // The subject holds placeholders that sendMessage passes through subjectUpdater before the
        // envelope is sent.
        val envelope = MessageEnvelope(
            data = messageData,
            type = messageData.urn,
            source = configurationProvider.bootstrapConfiguration.socketSource(),
            subject = "sessionId={sdkSessionIdSubject}{profileIdSubject}"
        )
        // Waits for both an access token and the session; the token value is discarded and only
        // the session id is used, with the category "misc". The whole send runs on the computation
        // scheduler.
        return Singles.zip(accessTokenProvider.getAccessToken(transaction), sessionInfoProvider.get().getSession(transaction))
            .flatMapCompletable { (_, session) ->
                val readyMessage = QueueReadyMessage(envelope, session.sessionId, "misc", true)
                sendMessage(transaction, readyMessage).ignoreElement()
            }.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
    }

    /**
     * Sends a [QueueReadyMessage] to the event edge service
     */
    override fun sendMessage(
        transaction: ServiceTransaction,
        queueReadyMessage: QueueReadyMessage,
        clientSubject: String?,
    ): Single<MessageEnqueueStatus> {
        // Append the client subject, if any, to the envelope's subject
        var subject = queueReadyMessage.envelope.subject ?: "sessionId={sdkSessionIdSubject}{profileIdSubject}"
        // Example: an envelope subject "a" and a clientSubject "b" give "a,b"; a null envelope
        // subject falls back to the placeholder template first.
        if (clientSubject != null) {
            subject = subject + "," + clientSubject
        }

        // An access token is obtained before the subject is updated, although its value is not
        // used here.
        return accessTokenProvider.getAccessToken(transaction).flatMap { _ ->
            subjectUpdater.updateSubject(transaction, subject).map {
                // The resolved subject is written back into the caller's envelope, so the passed
                // QueueReadyMessage is modified.
                queueReadyMessage.envelope.subject = it
                queueReadyMessage
            }.flatMap {
                // useSockets is read only when the subject update emits, not when sendMessage is
                // called, so a fallback in between changes the transport.
                if (useSockets) {
                    socketManager.sendMessage(it)
                } else {
                    httpEnvelopeManager.sendMessage(queueReadyMessage)
                }
            }
        }
    }

    /**
     * Adds a filter to the filter cache and, when using sockets, sends a subscribe message
     */
    override fun subscribe(transaction: ServiceTransaction, filter: EventFilter): Completable {
        // The cache is updated whatever the transport, so reconnects can replay the filter through
        // resendSocketSubscriptions.
        eventFilterCache.subscribe(filter)

        // Delete the deduplication entries pertaining to this filter
        socketManager.deleteDeduplicationEntries(filter)

        if (!useSockets) {
            // Restart polling
            httpEnvelopeManager.pollTimer.restart()
        }
        return when (useSockets) {
            // A null filter subject becomes an empty set. onErrorComplete turns a failed send into
            // completion, so subscribing never fails because of the socket message.
            true -> sendFilterMessage(transaction, EventEdgeFilter(FilterMode.subscribe, filter.subject?.let { mutableSetOf(it) } ?: mutableSetOf(), filter.type)).onErrorComplete()
            false -> Completable.complete()
        }
    }

    /**
     * Removes a filter from the EventEdge's filter cache and, when using sockets, sends an unsubscribe message
     */
    override fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter): Completable {
        // Mirrors subscribe: the cache is always updated, and a message is sent only over sockets,
        // with its errors suppressed.
        eventFilterCache.unsubscribe(filter)

        if (!useSockets) {
            // Restart polling
            httpEnvelopeManager.pollTimer.restart()
        }

        return when (useSockets) {
            true -> sendFilterMessage(transaction, EventEdgeFilter(FilterMode.unsubscribe, filter.subject?.let { mutableSetOf(it) } ?: mutableSetOf(), filter.type)).onErrorComplete()
            false -> Completable.complete()
        }
    }

    override fun suspend(): Single<Map<String, List<QueueReadyMessage>>> {
        // The upgrade timer is stopped first, so no tick can call tryUpgrade while the connection
        // is being torn down.
        connectionUpgradeTimer.stopTimer()
        connectionUpgradeTimer.resetForSuccess()
        connectionType = ConnectionType.none
        // Clearing the cache stops filters from this session being resent after a later reconnect.
        eventFilterCache.clear()
        // Both managers are always suspended, but only the pending messages of the transport
        // selected by useSockets are returned.
        return terminateMessageReceivers()
            .andThen(Singles.zip(httpEnvelopeManager.suspend(), socketManager.suspend())
                .map { (httpResult, socketResult) ->
                    if (useSockets) socketResult.envelopes else httpResult.envelopes
                }
            )
    }

    /**
     * Sends all queued http messages immediately; does nothing when using sockets
     */
    override fun sendAllMessagesImmediately(envelopeCategory: String): Completable {
        return if (!useSockets) httpEnvelopeManager.sendAllMessagesImmediately(envelopeCategory) else Completable.complete()
    }

    override fun validate(queueReadyMessage: QueueReadyMessage) { httpEnvelopeManager.validate(queueReadyMessage) }


    /**
     * Attempts to fall back to http and re-send un-acknowledged messages, or finalizes sending them if http is disabled
     */
    fun tryConnectionFallback(
        messagesForFallback: Map<String, List<QueueReadyMessage>>,
        lastEventTimestamp: DateTime?,
        lastPollingContext: String?,
        connectionFailureSeverity: ConnectionFailureSeverity?
    ): Completable
    {
        // The HTTP resume is fire-and-forget on the computation scheduler with its errors dropped,
        // so the returned Completable does not wait for it.
        if (allowHttpFallback) {
            connectionType = ConnectionType.http
            httpEnvelopeManager
                .resume(messagesForFallback, lastEventTimestamp, lastPollingContext)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe({}, {})
        }
        else {
            connectionType = ConnectionType.none
            AcknowledgementsFinalized().apply {
                // Every pending message under every key releases its session reference and is
                // marked sdkDequeued; all of them are emitted together as one batch.
                messagesForFallback.values.flatten().forEach {
                    sessionReferenceTable.removeOrDecrement(it.sessionId)
                    add(ReceivedAcknowledgement(it.envelope.id, ReceivedStatus.sdkDequeued), it)
                }

            }.let {
                onAcknowledgementsFinalized.emit(it)
            }
        }

        // The upgrade timer starts only for a recoverable severity; a null or unrecoverable
        // severity leaves the connection where it is.
        return connectionFailureSeverity?.let { severity ->
            if (severity != ConnectionFailureSeverity.unrecoverable) {
                connectionUpgradeTimer.startTimer(severity)
            } else Completable.complete()
        } ?: Completable.complete()
    }


    /**
     * Tries to upgrade from another connection to sockets
     */
    fun tryUpgrade(): Completable
    {
        return kotlin.run {
            // Only an active HTTP connection is suspended, to collect its pending messages and
            // polling context; otherwise an empty state is used.
            if (connectionType == ConnectionType.http) {
                httpEnvelopeManager.suspend()
            } else {
                Single.just(HttpConnectionSuspendedState(emptyMap(), null))
            }
        }.flatMap { suspendState ->
                connectionType = ConnectionType.webSockets
                // useSockets stays unchanged here and is set only after the socket reports
                // success.
                fallbackTriggered = false
                Single.zip(
                    Single.just(suspendState),
                    socketManager.resume(suspendState.envelopes, isEncryptionEnabled(configurationProvider)),
                    BiFunction { state: HttpConnectionSuspendedState, connectionResult: SocketConnectionResult ->
                        Pair(state, connectionResult)
                    }
                )
            }
            .flatMapCompletable { (suspendState, socketResult) ->
                    if (socketResult.success.not()) {
                        // On failure the HTTP polling context is carried forward, but no last
                        // event timestamp is available on this path.
                        tryConnectionFallback(socketResult.messagesForFallback, null, suspendState.lastPollingContext, socketResult.failureSeverity)
                    }
                    else {
                        useSockets = true
                        // A successful upgrade resets the timer so that later failures start from
                        // its initial state.
                        connectionUpgradeTimer.resetForSuccess()
                        Completable.complete()
                    }
            }
    }





    private fun handleFinalizedAcks(acks: AcknowledgementsFinalized) {
        onAcknowledgementsFinalized.emit(acks)
    }

    init {
        // Only connected is acted on here; closures are handled by the onClosedUnexpectedly
        // handler below.
        socketManager.onConnectionStateChanged.addEventHandler { eventType: SocketConnectionStateWithSeverity ->
            when (eventType.state) {
             SocketConnectionState.connecting, SocketConnectionState.failed, SocketConnectionState.closed, SocketConnectionState.disconnected, SocketConnectionState.disabled -> {
                }
                SocketConnectionState.connected -> {
                    // The first connection only sets the flag; every reconnection after that
                    // resends the cached filters.
                    if (initialSocketConnected) resendSocketSubscriptions() else initialSocketConnected = true
                }
            }
        }
        socketManager.onClosedUnexpectedly().addEventHandler { close: SocketConnectionClosedState ->
            connectionType = ConnectionType.none

            if (fallbackTriggered.not()) {
                fallbackTriggered = true
                useSockets = false

                // A fresh transaction is used to log the start of the HTTP fallback.
                transactionProvider.get().apply {
                    edgeLogTransaction.init(Dust.Events.INITIALIZE_HTTP_FALLBACK, null)
                    edgeLogTransaction.logEdgeEvent()
                }

                // The close's last event timestamp lets HTTP resume from that point; no polling
                // context exists on this path.
                tryConnectionFallback(close.envelopes, close.lastEventTimestamp, null, close.failureSeverity)
                    .subscribe({}, {})
            }

        }

        socketManager.onAcknowledgementsFinalized.addEventHandler { acks: AcknowledgementsFinalized ->
            handleFinalizedAcks(acks)
        }
        httpEnvelopeManager.onAcknowledgementsFinalized.addEventHandler { acks: AcknowledgementsFinalized ->
            handleFinalizedAcks(acks)
        }

        // Each timer tick attempts an upgrade; its result and errors are ignored.
        connectionUpgradeTimer.onTickListener = {
            tryUpgrade().subscribe({
                // Connection upgrade successful
            }, {
                // Connection upgrade failed
            })
        }

        allowHttpFallback = true
        // At construction useSocketsConfig is still null, so this comes from the bootstrap
        // override or defaults to true until resume recomputes it.
        useSockets = initialSocketUsage()
    }
}
