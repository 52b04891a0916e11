package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.internal.sockets.EventSubjectUpdater
import com.jalnovo.sdk.internal.sockets.MessageQueue
import com.jalnovo.sdk.internal.sockets.SocketManager
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.sockets.EdgeEnvelope
import com.jalnovo.sdk.sockets.QueueReadyMessage
import com.jalnovo.sdk.sockets.SocketConnectionState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.b_2
import io.reactivex.schedulers.a_2
import javax.inject.Provider

/**
 * Default edge dust event buffer to process buffered data through the [EdgeSocket] or [DustEventBufferV2]
 * @property transactionProvider Service transaction provider
 * @property configurationProvider The service configuration provider
 * @property socketManager Class to manage different types of sockets used
 * @property dustv2RestBuffer The rest buffer that holds events until they can be sent to the REST API
 * @property accessTokenProvider Provides access tokens
 * @property sessionInfoUpdater Provides session info
 * @property subjectUpdater Updates the subject for an edge message
 * @property memoryBuffer Buffer to hold events when the socket is connecting
 */
class DefaultEdgeDustEventBuffer(private val transactionProvider: Provider<ServiceTransaction>,
                                 private val configurationProvider: ConfigurationProvider,
                                 private val socketManager: SocketManager,
                                 private val dustv2RestBuffer: EventBuffer,
                                 private val accessTokenProvider: AccessTokenProvider,
                                 private val sessionInfoUpdater: SessionInfoUpdater,
                                 private val subjectUpdater: EventSubjectUpdater)
    : EdgeDustEventBuffer {

    //--------------------------------------------------------------------------
    //region Properties
    //--------------------------------------------------------------------------

    private var storageDrainDisposable: Disposable? = null
    private var didSocketConnect = false


    /**
     * Holds pairs of message and access token while the socket is connecting; capacity is 8192
     * entries.
     */
    internal var memoryBuffer: MessageQueue<Pair<QueueReadyMessage, String>> = MessageQueue(8192)
        private set


    /**
     * Kept as one field so the same handler instance is registered with the socket manager.
     */
    private val socketConnectionStateChangeHandler: (SocketConnectionState) -> Unit = { state ->
        handleSocketConnectionStateChange(state)
    }

    //endregion

    //--------------------------------------------------------------------------
    //region Init
    //--------------------------------------------------------------------------

    init {
        // Socket-reported fallback envelopes go to the REST buffer along with everything held in
        // memory.
        socketManager.onFallbackTelemetryRequired.addEventHandler { fallbackMessages ->
            handleTelemetryFallbackMessages(fallbackMessages)
        }
    }
    //endregion

    //--------------------------------------------------------------------------
    //region Private Methods
    //--------------------------------------------------------------------------

    /**
     * Caches the event in-memory
     * @param accessToken The accessToken used for authentication purposes
     * @param queueReadyMessage The message that needs to be written to the EdgeSocket
     */
    private fun cacheEventInMemoryBuffer(accessToken: String, queueReadyMessage: QueueReadyMessage): Completable {
        return Completable.x {
            memoryBuffer.offer(queueReadyMessage to accessToken)
        }
    }

    /*
     * Helper method to fetch a token and sessionId before sending/caching an event
     * @param eventAction Consumer that handles posting the Edge event after fetching the token/sessionId
     * @return A Completable of token/sessionId after the event action has completed
     */
    private fun fetchTokenAndSessionAndProcessEvent(eventAction: (String, String) -> Completable): Completable {
        // One transaction is taken per call and used only for the token lookup.
        val transaction = transactionProvider.get()
        // Missing token or session fall back to empty strings
        return b_2.a(accessTokenProvider.getStoredAccessToken(transaction)
            .N(Maybe.x("")),
            sessionInfoUpdater.localSession
                .y { it.sessionId }
                .N(Maybe.x("")))
            .s { pair ->
                val (accessToken, sessionId) = pair
                // The action receives empty strings when no token or session is available, so
                // events are still sent or cached without them.
                eventAction(accessToken, sessionId)
            }
            .F()
    }


    private fun handleSocketConnectionStateChange(state: SocketConnectionState) {

        when (state) {
            SocketConnectionState.connnected -> {

                didSocketConnect = true

                // Each entry is sent over the socket with the access token captured when it was
                // cached, not a fresh one.
                storageDrainDisposable = memoryBuffer.asFlowable()
                    .x { memoryEntry ->
                        socketManager.reportEdgeMessage(memoryEntry.first, memoryEntry.second)
                            .s {
                                dustv2RestBuffer.postEdgeEnvelope(memoryEntry.first.envelope, memoryEntry.first.envelope.dataType())
                            }
                            .F()
                            .p {
                                // An entry leaves the memory buffer only after the socket report
                                // and the REST post both complete, so a failure mid-drain keeps it
                                // for the fallback path.
                                memoryBuffer.remove(memoryEntry)
                            }
                    }
                    .N(a_2.d())
                    .L({}, {})
            }
            SocketConnectionState.closed,
            SocketConnectionState.disabled -> {
                // A closed or disabled state with no prior connection means the socket never came
                // up, so everything held in memory is flushed to the REST buffer; an empty list
                // means only the memory buffer is drained.
                if (!didSocketConnect) {
                    handleTelemetryFallbackMessages(listOf<EdgeEnvelope<EdgeEvent>>())
                }
                else {
                    // After a real connection, a later close only resets the flag; the next close
                    // without an intervening connect will then flush memory to REST.
                    didSocketConnect = false
                }
            }

            SocketConnectionState.disconnected -> {
                // Disposing stops the drain but leaves unsent entries in the memory buffer for the
                // next connect or fallback.
                storageDrainDisposable?.dispose()
            }

            else -> {}
        }
    }

    private fun <T> handleTelemetryFallbackMessages(fallbackMessages: List<EdgeEnvelope<T>>) {
        for (message in fallbackMessages) {
            dustv2RestBuffer.postEdgeEnvelope(message, message.dataType())
        }
        // The predicate posts each entry to the REST buffer and always returns true, so every
        // cached entry is both forwarded and removed in one pass.
        memoryBuffer.removeAll {
            dustv2RestBuffer.postEdgeEnvelope(it.first.envelope, it.first.envelope.dataType())
            true
        }
    }
    //endregion

    //--------------------------------------------------------------------------
    //region EdgeDustEventBuffer interface
    //--------------------------------------------------------------------------
    override fun <T> postEvent(event: EdgeEnvelope<T>) {
        // If the configuration lookup throws for any reason, events at edge are treated as
        // enabled, so a config failure never drops telemetry.
        val telemetry = try {
            configurationProvider.getServiceConfigurationBlockingNoDust(transactionProvider.get()) { it.telemetry }.extras.isEventsAtEdgeEnabled
        } catch (ex: Throwable) {
            true
        }
        if (telemetry) {
            // Checks the current state of the socket at the start of posting the SDK event
            when (socketManager.connectionState) {
                SocketConnectionState.connnected -> {

                    // Marks that a connection was seen so a later close does not trigger the
                    // never-connected flush.
                    didSocketConnect = true

                    fetchTokenAndSessionAndProcessEvent { accessToken, sessionId ->
                        socketManager.reportEdgeMessage(QueueReadyMessage(event, sessionId), accessToken)
                    }
                        .N(a_2.d())
                        .L({},
                            {})
                }

                SocketConnectionState.closed,
                SocketConnectionState.disabled -> {
                    fetchTokenAndSessionAndProcessEvent { accessToken, sessionId ->
                        subjectUpdater.update(event.subject ?: "", sessionId)
                            .y {
                                // An empty subject from the updater is stored as null rather than
                                // an empty string.
                                event.subject = if (it.isEmpty()) null else it
                                dustv2RestBuffer.postEdgeEnvelope(event, event.dataType())
                                // The REST post above is synchronous, so the returned Completable
                                // is already complete.
                                Completable.l()
                            }
                    }
                        .N(a_2.d())
                        .L({},
                            {})
                }
                else -> {

                    // Registering here lets the cached event be drained once the socket connects;
                    // the same handler reference is passed on every call.
                    socketManager.onConnectionStateChanged.addEventHandler(socketConnectionStateChangeHandler)

                    fetchTokenAndSessionAndProcessEvent { accessToken, sessionId ->
                        cacheEventInMemoryBuffer(accessToken, QueueReadyMessage(event, sessionId))
                    }
                        .N(a_2.d())
                        .L({},
                            {})
                }
            }
        }
    }

    //endregion

}
