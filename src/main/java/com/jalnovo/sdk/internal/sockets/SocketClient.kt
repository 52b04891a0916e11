/*
 * Declares the contract for a socket connection to the event edge: callers connect with a service
 * transaction, send string messages and receive envelopes through registered listeners. Connection
 * state, failure severity and client state are exposed, and state changes are emitted paired with
 * their severity.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.sockets.SocketConnectionState
import io.reactivex.Completable

internal interface SocketClient {
    fun addListener(listener: EdgeMessageListener)

    /**
     * force defaults to true but encrypt after it has no default, so Kotlin callers leaving out
     * force must pass encrypt by name.
     */
    fun connect(transaction: ServiceTransaction, force: Boolean = true, encrypt: Boolean): Completable

    /**
     * The token the connection authenticates with.
     */
    var connectionJWT: String?

    val connectionState: SocketConnectionState

    val onConnectionStateChanged: EventEmitter<SocketConnectionStateWithSeverity>

    /**
     * Whether the open connection is encrypted.
     */
    val secureConnection: Boolean

    var severity: ConnectionFailureSeverity?

    var state: SocketsClientState

    fun resetRetries(): Completable

    fun sendMessage(message: String): Completable

    fun shutdown()

    fun deleteDeduplicationEntries(filter: EventFilter)

    interface EdgeMessageListener {
        fun onMessage(message: MessageEnvelope)
    }
}
