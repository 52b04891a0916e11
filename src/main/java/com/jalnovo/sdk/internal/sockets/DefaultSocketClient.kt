/*
 * Manages one OkHttp WebSocket connection to an edge service and routes its traffic. connect loads
 * the socket configuration, builds a connection request and opens a new socket with this object as
 * its listener. The listener callbacks act only on events from currentSocket, so they drive
 * authentication, server-requested reconnects, failure severity and the hand-off of other messages
 * to registered listeners. Every state change goes through the state setter, which records it in
 * internalState, updates severity, may emit onConnectionStateChanged and always pushes to
 * stateSubject. sendMessage waits on stateSubject for the active state and queues the message if
 * that takes too long; the queue is flushed after the next authentication. Most entry points are
 * synchronized on this instance because the callbacks, Rx subscriptions and callers share the
 * mutable fields.
 */
package com.jalnovo.sdk.internal.sockets

import android.annotation.SuppressLint
import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.RetryPolicy
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.configuration.SocketProtocol
import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ResponseCodeException
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.sockets.ErrorData
import com.jalnovo.sdk.sockets.ReconnectData
import com.jalnovo.sdk.sockets.SocketConnectionState
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Serves as both the SocketClient and the listener for every socket it opens, so callbacks compare
 * the socket they receive with currentSocket by reference to tell current events from stale ones.
 */
internal class DefaultSocketClient @Inject constructor(
    private val configurationProvider: RxConfigurationProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val accessContextUpdater: AccessContextUpdater,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionStateProvider: InternalSessionStateProvider,
    private val messageQueue: MessageQueue<String>,
    private val edgeMessageValidator: EdgeMessageValidator,
    private val messageCrypto: MessageCrypto,
    val socketConnectionHelper: DefaultSocketConnectionHelper
) : WebSocketListener(), SocketClient {
    /**
     * Created at most once, which keeps repeated challenges or opens from stacking duplicate
     * session-state subscriptions.
     */
    private var authChangeSubscription: Disposable? = null
    /**
     * Reset to zero by an authenticated event or by resetRetries, and compared against
     * retryPolicy.retryMaxAttempts in canRetryAuth.
     */
    private var authRetryAttempts = 0
    /**
     * Filled from the second element of the pair that composeAuthenticationMessage emits.
     */
    override var connectionJWT: String? = null
    /**
     * Only callbacks from this socket change state; it is cleared on failure, abnormal closing,
     * auth failure and shutdown, which makes any later callback from that socket a no-op.
     */
    internal var currentSocket: WebSocket? = null

    /**
     * Stays null until the first configuration fetch completes, and until then incoming messages
     * skip duplicate detection.
     */
    internal var idStore: MessageDeduplicationStore? = null
    private var lastTransaction: ServiceTransaction? = null
    /**
     * Holds the socket that connect replaced, so it stays open until the new socket authenticates
     * and is then closed with code 1000.
     */
    var previousSocket: WebSocket? = null
    /**
     * Set from a server reconnect message and passed to composeConnectionSingle on every later
     * connect.
     */
    var serverRegion: String? = null
    /**
     * Sticky override: while non-null, serviceCodeToSeverity returns it whatever the code, and
     * updateSeverity clears it on any state other than failed.
     */
    override var severity: ConnectionFailureSeverity? = null
    /**
     * While true, the state setter stops emitting on onConnectionStateChanged, so a
     * server-requested reconnect does not show observers an intermediate state; stateSubject is
     * still updated.
     */
    private var unreportedTransitionInProgress = false

    /**
     * Evaluated once, on first use by connect, and reused for every later connection.
     */
    val activeKey: Lazy<String> = lazy {
        messageCrypto.getActiveKey()
    }
    /**
     * Replays the latest state to new subscribers, which lets sendMessage see an active state that
     * was reached before it subscribed.
     */
    private val stateSubject: BehaviorSubject<SocketsClientState> =
        BehaviorSubject.createDefault(SocketsClientState.idle)

    // this holds the 'true' state, even if a transition is in progress
    private var internalState: SocketsClientState = SocketsClientState.idle
    /**
     * Overwritten on every connect call, even before the configuration request completes.
     */
    private var _secureConnection: Boolean = true

    /**
     * Replaced by the configured policy each time connect receives a configuration.
     */
    var retryPolicy: RetryPolicy = RetryPolicy()

    /**
     * Receives only messages whose type is not one of the protocol types handled in
     * handleIncomingMessage.
     */
    private val listeners: MutableList<SocketClient.EdgeMessageListener> = mutableListOf()
    override val onConnectionStateChanged = RawEmitter<SocketConnectionStateWithSeverity>()

    /**
     * Because && short-circuits, the counter advances only when the error code matches. Example:
     * retryMaxAttempts 3 and authRetryAttempts 0 gives 0 < 3, so the result is true and the
     * counter becomes 1; any other error code returns false and leaves the counter unchanged.
     */
    private fun canRetryAuth(msg: MessageEnvelope): Boolean {
        val ed = msg.data as? ErrorData
        return ed?.code == "access-token.invalid" && authRetryAttempts++ < retryPolicy.retryMaxAttempts
    }

    /**
     * Maps the internal state to the public state; transitioning is reported as connecting and
     * idle as closed.
     */
    private fun clientStateToConnectionState(): SocketConnectionState =
        when (state) {
            SocketsClientState.active -> SocketConnectionState.connected
            SocketsClientState.disabled -> SocketConnectionState.disabled
            SocketsClientState.failed -> SocketConnectionState.failed
            SocketsClientState.transitioning -> SocketConnectionState.connecting
            SocketsClientState.idle -> SocketConnectionState.closed
        }

    /**
     * removeAll drops each entry for which the lambda returns true. A message therefore stays
     * queued when there is no socket or send returns false, and it is discarded when
     * prepareSocketMessage returns null.
     */
    private fun drainMessageQueue() {
        messageQueue.removeAll {
            // Queued entries are plain text, so on a secure connection each is prepared just
            // before sending; otherwise it is sent unchanged.
            if (secureConnection) {
                // queue is held in plain text so we encrypt it now
                synchronized(this) {
                    val secureString = socketConnectionHelper.prepareSocketMessage(it, secureConnection)
                    if (secureString != null) {
                        currentSocket?.send(secureString) ?: false
                    } else {
                        true
                    }
                }
            } else {
                currentSocket?.send(it) ?: false
            }
        }
    }

    /**
     * The protocol chosen by the server comes back in this handshake header, and its absence
     * raises IllegalStateException.
     */
    private fun getSubProtocolHeader(response: Response): String {
        return response.header("Sec-WebSocket-Protocol") ?: throw IllegalStateException("Missing header Sec-WebSocket-Protocol")
    }

    /**
     * Clears the suppression flag first so that the failed state actually reaches
     * onConnectionStateChanged.
     */
    private fun handleAuthFailure() {
        unreportedTransitionInProgress = false
        this.state = SocketsClientState.failed
        this.currentSocket = null
    }

    /**
     * Drops duplicates first, then dispatches on msg.type: the pairing challenge, authenticated,
     * unauthenticated and reconnect types drive the connection, and anything else goes to the
     * listeners. Exceptions are caught and logged so that one bad message does not escape into the
     * socket callback.
     */
    private fun handleIncomingMessage(
        webSocket: WebSocket,
        msg: MessageEnvelope,
        transaction: ServiceTransaction
    ) {
        LogDispatcher.Companion.info(transaction, this, "onMessage", ": $msg")
        try {
            // checkAndAdd returning true marks a message already seen; with a null idStore the
            // comparison is false and the message is processed.
            if (idStore?.checkAndAdd(msg) == true) {
                LogDispatcher.Companion.info(transaction, this, "onMessage", "type ${msg.type} duplicate message: ${msg.id}")
                return
            }
            LogDispatcher.Companion.info(transaction, this, "onMessage", "type ${msg.type} received: ${msg.id}")
            val ed = msg.data as? ErrorData
            when (msg.type) {
                "urn:dss:event:edge:sdk:pairingServerChallenge" -> {
                    socketConnectionHelper.composeAuthenticationMessage(
                        transaction = transaction,
                        message = msg,
                        secureConnection
                    ).flatMapCompletable { (message, jwt) ->
                        synchronized(this) {
                            connectionJWT = jwt
                            val secureString = socketConnectionHelper.prepareSocketMessage(message, secureConnection)
                            if (secureString == null || !webSocket.send(secureString))
                                Completable.error(
                                    InvalidStateException(
                                        transaction.id,
                                        listOf(ServiceError("websocket.send.failure"))
                                    )
                                )
                            else Completable.complete()
                        }
                    }.subscribe({
                        // success case, do nothing
                    }, { t ->
                        LogDispatcher.Companion.info(transaction, this, "onMessage", "Message: ${msg.type}")
                        LogDispatcher.Companion.error(transaction, t)
                        handleAuthFailure()
                    })
                    // Starts watching the session once a challenge arrives, so a later
                    // access-context change triggers a reconnect while active.
                    listenForSessionStateChanges()
                }
                "urn:dss:transport:edge:event:authenticated" -> {
                    // Ignored unless it comes from the current socket, so a late confirmation from
                    // a replaced socket cannot mark the client active.
                    if (webSocket == currentSocket) {
                        authRetryAttempts = 0
                        // The old socket is closed only after its replacement has authenticated,
                        // so the hand-over leaves no window without an authenticated socket.
                        previousSocket?.close(1000, null)
                        previousSocket = null
                        // Queued messages are flushed before the state becomes active, so they go
                        // out ahead of sends still waiting on stateSubject.
                        drainMessageQueue()
                        // Ends any silent reconnect so that the active state is reported.
                        unreportedTransitionInProgress = false
                        state = SocketsClientState.active
                    }
                }
                "urn:dss:transport:edge:event:unauthenticated" -> {
                    // A retryable auth error logs telemetry and schedules retryAuth; any other
                    // unauthenticated event closes the current socket and marks the client failed.
                    if (canRetryAuth(msg)) {
                        if (webSocket == currentSocket) {
                            transaction.logDust(
                                Dust.Events.ATEDGE_AUTH_FAIL,
                                "urn:fentatia:dust:bamsdk:error:sdk",
                                mapOf("code" to ed?.code, "description" to ed?.description),
                                LogLevel.INFO
                            )
                            retryAuth()
                        }
                    } else {
                        if (webSocket == currentSocket) {
                            transaction.logDust(
                                Dust.Events.ATEDGE_AUTH_FAIL,
                                "urn:fentatia:dust:bamsdk:error:sdk",
                                mapOf(
                                    "code" to ed?.code,
                                    "description" to ed?.description
                                ),
                                LogLevel.INFO
                            )

                            // Closes with the default code 1000; the suppression flag is cleared
                            // before the state change so the failure is reported.
                            initiateSocketShutdown(webSocket)
                            unreportedTransitionInProgress = false
                            state = SocketsClientState.failed
                            currentSocket = null
                        }
                    }
                }

                // special case for message from server to reconnect
                "urn:dss:event:edge:sdk:reconnect" -> {
                    // Only the current socket may redirect the client. The new region is stored
                    // for composeConnectionSingle before reconnecting.
                    if (webSocket == currentSocket) {
                        val reconnectData = msg.data as? ReconnectData
                        serverRegion = reconnectData?.region
                        val region = serverRegion
                        transaction.logDust(
                            Dust.Events.ATEDGE_RECONNECTRECEIVED,
                            "urn:fentatia:dust:bamsdk:event:sdk",
                            mapOf("region" to region),
                            LogLevel.INFO
                        )

                        // Set before reconnect so the transitioning state it causes is not
                        // reported. Passing true keeps currentSocket, so connect moves it to
                        // previousSocket and it stays open until the new socket authenticates.
                        unreportedTransitionInProgress = true
                        reconnect(true)
                    }
                }

                // handle normal messages
                else -> {
                    LogDispatcher.Companion.info(transaction, this, "onMessage", "message sent to listeners: $msg")
                    listeners.forEach { it.onMessage(msg) }
                }
            }
        } catch (t: Throwable) {
            LogDispatcher.Companion.info(transaction, this, "onMessage", "error processing message")
            LogDispatcher.Companion.error(transaction, t)
        }
        LogDispatcher.Companion.info(transaction, this, "onMessage", "state: $state socket: ${currentSocket?.hashCode() ?: 0}")
    }

    /**
     * 1000 is the WebSocket normal-closure code; onOpen passes 4003 for an unsupported protocol.
     */
    private fun initiateSocketShutdown(webSocket: WebSocket, code: Int = 1000) {
        webSocket.close(code, null)
    }

    /**
     * distinctUntilChanged suppresses repeated equal session states, and only states that carry an
     * access context trigger onAccessContextUpdated.
     */
    internal fun listenForSessionStateChanges() {
        if (authChangeSubscription == null) {
            authChangeSubscription = sessionStateProvider.watchInternalSessionState()
                .distinctUntilChanged()
                .subscribe { state ->
                    if (state.accessContext != null) {
                        onAccessContextUpdated()
                    }
                }
        }
    }

    @Synchronized
    private fun onAccessContextUpdated() {
        if (state == SocketsClientState.active) {
            currentSocket?.let { initiateSocketShutdown(it) }
            reconnect()
        }
    }

    /**
     * Sets transitioning, waits retryPolicy.getDelay(n) seconds for the incremented attempt count,
     * forces an access-context refresh and then reconnects. connect opens a new socket because the
     * state is no longer active or idle, and any error in the chain marks the client failed.
     */
    private fun retryAuth() {
        LogDispatcher.Companion.info(transaction, this, "retryAuth")
        state = SocketsClientState.transitioning
        Completable.timer(retryPolicy.getDelay(++authRetryAttempts), TimeUnit.SECONDS).andThen(
            accessContextUpdater.getOrUpdate(transaction, true)
        ).flatMapCompletable {
            connect(transaction, force = false, secureConnection)
        }.subscribeOn(Schedulers.io()).subscribe({}, { state = SocketsClientState.failed })
    }

    /**
     * A stored severity wins; otherwise HTTP and WebSocket close codes are mapped. A null code
     * means the error carried no response code and yields low. Examples: 503 gives low, 401 gives
     * high, 1008 gives low, 4002 gives unrecoverable, and an unlisted 404 falls through to low.
     */
    private fun serviceCodeToSeverity(code: Int?): ConnectionFailureSeverity {
        val severity = severity
        return when {
            severity != null -> severity
            code == null -> ConnectionFailureSeverity.low
            code in 500..599 -> ConnectionFailureSeverity.low
            code == 400 -> ConnectionFailureSeverity.unrecoverable
            code == 401 -> ConnectionFailureSeverity.high
            code == 403 -> ConnectionFailureSeverity.high
            code == 426 -> ConnectionFailureSeverity.unrecoverable
            code == 415 -> ConnectionFailureSeverity.high
            code == 429 -> ConnectionFailureSeverity.high
            code == 1002 -> ConnectionFailureSeverity.high
            code == 1003 -> ConnectionFailureSeverity.high
            code == 1007 -> ConnectionFailureSeverity.high
            code == 1008 -> ConnectionFailureSeverity.low
            code == 1009 -> ConnectionFailureSeverity.low
            code == 1011 -> ConnectionFailureSeverity.low
            code == 4000 -> ConnectionFailureSeverity.unrecoverable
            code == 4001 -> ConnectionFailureSeverity.high
            code == 4002 -> ConnectionFailureSeverity.unrecoverable
            code == 4003 -> ConnectionFailureSeverity.unrecoverable
            code == 4004 -> ConnectionFailureSeverity.unrecoverable
            code == 4005 -> ConnectionFailureSeverity.unrecoverable
            code == 4006 -> ConnectionFailureSeverity.unrecoverable
            code == 4007 -> ConnectionFailureSeverity.unrecoverable
            else -> ConnectionFailureSeverity.low
        }
    }

    /**
     * Called from the state setter to decide the severity to report. Callers set severity before
     * moving to failed, so the specific value survives; without one, failed defaults to low and
     * stores it.
     */
    @Synchronized
    private fun updateSeverity(state: SocketsClientState): ConnectionFailureSeverity? =
        when (state) {
            SocketsClientState.active, SocketsClientState.disabled, SocketsClientState.transitioning -> {
                severity = null
                // resets
                null
            }
            SocketsClientState.failed -> {
                severity ?: ConnectionFailureSeverity.low.also {
                    severity = it
                }
            }
            SocketsClientState.idle -> {
                severity = null
                // resets
                null
            }
        }

    override fun addListener(
        listener: SocketClient.EdgeMessageListener
    ) {
        listeners.add(listener)
    }

    /**
     * The returned Completable is lazy: the configuration fetch and socket creation happen only on
     * subscription, but the encrypt flag and lastTransaction are recorded at call time.
     */
    @Synchronized
    override fun connect(transaction: ServiceTransaction, force: Boolean, encrypt: Boolean): Completable {
        _secureConnection = encrypt

        lastTransaction = transaction
        LogDispatcher.Companion.info(transaction, this, "connect", "initiated")
        val c =
            configurationProvider.getServiceConfiguration(transaction, Services::socket).flatMapCompletable { cfg ->
                if (idStore == null) {
                    idStore = MessageDeduplicationStore(
                        cfg.extras.messageDeduplicationStoreSize
                    )
                }
                retryPolicy = cfg.extras.retryPolicy
                // && binds tighter than ||, so a new socket opens when the state is failed or
                // transitioning, or when force is true. Example: idle with force false takes the
                // else branch and opens nothing; failed with force false opens a new socket.
                when {
                    cfg.disabled || (state == SocketsClientState.disabled && !force) -> {
                        // if config says disabled, then we don't connect and we're done
                        state = SocketsClientState.disabled
                        Completable.complete()
                    }
                    state != SocketsClientState.active && state != SocketsClientState.idle || force -> {
                        state = SocketsClientState.transitioning
                        val rc = socketConnectionHelper
                            .composeConnectionSingle(transaction, serverRegion, activeKey.value, secureConnection)
                        rc.flatMapCompletable { request ->
                            Completable.fromAction {
                                // newWebSocket returns at once and reports back through this
                                // listener; the replaced socket is kept in previousSocket rather
                                // than closed.
                                previousSocket = currentSocket
                                currentSocket = request.client.newWebSocket(request.requestBuilder.build(), this)
                            }
                        }
                    }
                    else -> Completable.complete()
                }
            }.doOnComplete {
                LogDispatcher.Companion.info(transaction, this, "connect", "completed")
            }
        // Only records a severity from a ResponseCodeException; the state change to failed is left
        // to the subscriber, such as reconnect or retryAuth, whose setter then reports this
        // severity.
        return c.doOnError { e ->
            severity = serviceCodeToSeverity((e as? ResponseCodeException)?.code)
            LogDispatcher.Companion.info(transaction, this, "connect", "failed")
        }
    }

    override fun deleteDeduplicationEntries(filter: EventFilter) {
        idStore?.deleteDeduplicationEntries(filter)
    }

    override val connectionState: SocketConnectionState
        get() = clientStateToConnectionState()

    override val secureConnection: Boolean
        get() = _secureConnection

    /**
     * The setter steps run in a fixed order: record the state, update severity, emit to observers
     * unless suppressed, then always notify stateSubject so sendMessage sees every state.
     */
    override var state: SocketsClientState
        get() = internalState
        set(value) {
            // the internal state is always up to date
            internalState = value
            val severity = updateSeverity(value)
            LogDispatcher.Companion.info(transaction, this, "SocketsClientState", "state changed to $value")
            // but while transition is in progress, we don't report
            if (!unreportedTransitionInProgress) {
                onConnectionStateChanged.emit(
                    SocketConnectionStateWithSeverity(
                        clientStateToConnectionState(), severity
                    )
                )
            }
            stateSubject.onNext(value)
        }

    /**
     * Falls back to the provider until connect has recorded a transaction.
     */
    val transaction: ServiceTransaction
        get() = lastTransaction ?: transactionProvider.get()

    /**
     * Only the current socket's closure sets idle; closures of replaced or cleared sockets change
     * nothing.
     */
    @Synchronized
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        LogDispatcher.Companion.info(transaction, this, "onClosed", "onClosed")
        if (webSocket == currentSocket) {
            state = SocketsClientState.idle
        }
    }

    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        if (webSocket == currentSocket) {
            LogDispatcher.Companion.info(
                transaction, this, "onClosing",
                "websocket closing $reason, code $code socket ${webSocket.hashCode()}"
            )
            unreportedTransitionInProgress = false
            // A normal 1000 close counts as idle. Any other code is turned into a severity before
            // the state changes. Example: code 4001 gives high and failed.
            val nextState = if (code == 1000) {
                SocketsClientState.idle
            } else {
                severity = serviceCodeToSeverity(code)
                SocketsClientState.failed
            }
            state = nextState
            currentSocket = null
        }
    }

    @Synchronized
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        LogDispatcher.Companion.info(
            transaction, this, "onFailure",
            "error: ${t::class.simpleName} socket: ${webSocket.hashCode()}"
        )
        LogDispatcher.Companion.error(transaction, t)
        if (webSocket == currentSocket) {
            // response is non-null only when the server answered the handshake, so a network error
            // without a response yields low unless a severity is already stored.
            severity = serviceCodeToSeverity(response?.code)
            unreportedTransitionInProgress = false
            state = SocketsClientState.failed
            currentSocket = null
        }
    }

    @Synchronized
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        LogDispatcher.Companion.info(transaction, this, "onMessage", ": $text")
        try {
            // Parsing is inside the try, so malformed text is logged and dropped without affecting
            // state.
            val msg = socketConnectionHelper.processIncomingMessage(transaction, text)
            handleIncomingMessage(
                webSocket,
                msg,
                transaction
            )
        } catch (t: Throwable) {
            LogDispatcher.Companion.info(transaction, this, "onMessage", "error processing message")
            LogDispatcher.Companion.error(transaction, t)
        } finally {
            LogDispatcher.Companion.info(transaction, this, "onMessage", "state: ${state} socket: ${currentSocket?.hashCode() ?: 0}")
        }
    }

    @SuppressLint("CheckResult")
    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // A socket replaced or cleared before it opened is ignored.
        if (webSocket != currentSocket) {
            // if the most recent socket has already been closed, just ignore this
            return
        }
        LogDispatcher.Companion.info(transaction, this, "onOpen", "called")
        val subProtocol = SocketProtocol.forDefinition(getSubProtocolHeader(response))
        // if the server didn't confirm a supported protocol, close the socket
        if (subProtocol !in SocketProtocol.values().asIterable()) {
            initiateSocketShutdown(webSocket, 4003)
            return
        }

        // A secure connection sends nothing here and waits for the server's pairing challenge in
        // handleIncomingMessage.
        if (secureConnection) {
            return
        }
        // immediately auth
        socketConnectionHelper.composeAuthenticationMessage(transaction = transaction, message = null, secureConnection = secureConnection).subscribe({ (first, second) ->
            val m = first
            connectionJWT = second
            LogDispatcher.Companion.info(transaction, this, "onOpen", "sending auth")
            webSocket.send(m)
            LogDispatcher.Companion.info(transaction, this, "onOpen", "auth sent")
            listenForSessionStateChanges()
        }, { e ->
            LogDispatcher.Companion.info(transaction, this, "onOpen", "error")
            LogDispatcher.Companion.error(transaction, e)
            handleAuthFailure()
        })
    }

    @Synchronized
    internal fun reconnect(preserveCurrentRef: Boolean = false) {
        LogDispatcher.Companion.info(transaction, this, "reconnect")
        state = SocketsClientState.transitioning
        if (!preserveCurrentRef) {
            currentSocket = null
        }
        accessTokenProvider.getAccessContext(transaction).flatMapCompletable {
            connect(transaction, false, secureConnection)
        }.subscribeOn(Schedulers.io())
            .subscribe({}, { state = SocketsClientState.failed })
    }

    override fun resetRetries(): Completable {
        // Deferred, so the counter resets only when the returned Completable is subscribed.
        return Completable.fromAction { authRetryAttempts = 0 }
    }

    @Synchronized
    override fun sendMessage(message: String): Completable {
        // A disabled client fails immediately instead of queueing.
        if (state == SocketsClientState.disabled) {
            return Completable.error(
                InvalidStateException(
                    transaction.id,
                    listOf(ServiceError("websocket.unavailable"))
                )
            )
        }
        LogDispatcher.Companion.info(transaction, this, "sendMessage", "Sending message: $message, socket state: $state")
        // Waits at most one second for an active state. Inside the lock the state and socket are
        // checked again, since either may change between the emission and the send.
        return stateSubject.filter { it == SocketsClientState.active }
            .take(1)
            .timeout(1, TimeUnit.SECONDS, Schedulers.computation())
            .flatMapCompletable { _ ->
                synchronized(this) {
                    // A null prepared result means the raw string is sent.
                    val payload: Any = socketConnectionHelper.prepareSocketMessage(message, secureConnection) ?: message
                    when (payload) {
                        is String -> {
                            val ws = currentSocket
                            if (state != SocketsClientState.active || ws == null || !ws.send(payload)) {
                                Completable.error(
                                    InvalidStateException(
                                        transaction.id,
                                        listOf(ServiceError("websocket.send.failure"))
                                    )
                                )
                            } else {
                                Completable.complete()
                            }
                        }
                        is ByteString -> {
                            val ws = currentSocket
                            if (state != SocketsClientState.active || ws == null || !ws.send(payload)) {
                                Completable.error(
                                    InvalidStateException(
                                        transaction.id,
                                        listOf(ServiceError("websocket.send.failure"))
                                    )
                                )
                            } else {
                                Completable.complete()
                            }
                        }
                        else -> throw InvalidStateException.create(
                            UUID.randomUUID(),
                            "websocket.send.failure",
                            "Can only send String or ByteString"
                        )
                    }
                }
            }
            .subscribeOn(Schedulers.single()).observeOn(Schedulers.trampoline())
            .onErrorResumeNext { error ->
                if (error is TimeoutException) {
                    Completable.fromAction {
                        LogDispatcher.Companion.info(transaction, this, "sendMessage", "Queueing message: $message")
                        // The message is queued as plain text; the callback passed to
                        // offerWithLimit does nothing.
                        messageQueue.offerWithLimit(message) { }
                    }
                } else {
                    Completable.error(error)
                }
            }
    }

    @Synchronized
    override fun shutdown() {
        // Clears suppression so the idle state is reported, and nulls currentSocket before closing
        // so that socket's close callbacks are ignored.
        unreportedTransitionInProgress = false
        state = SocketsClientState.idle
        currentSocket?.let {
            currentSocket = null
            initiateSocketShutdown(it)
        }
    }

    @Synchronized
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        LogDispatcher.Companion.info(transaction, this, "onMessage", "onMessage - byte")

        // A null conversion result from the helper drops the frame; otherwise the text is parsed
        // and handled like a text message.
        socketConnectionHelper.onMessage(bytes)?.let { text ->
            handleIncomingMessage(
                webSocket,
                msg = socketConnectionHelper.processIncomingMessage(transaction, text),
                transaction
            )
        }
    }
}
