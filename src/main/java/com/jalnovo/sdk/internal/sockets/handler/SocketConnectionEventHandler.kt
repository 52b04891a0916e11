package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.networking.Request
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.sockets.PairingServerChallenge
import io.reactivex.Single

interface SocketConnectionEventHandler {
    /**
     * The serialized authentication message, paired with the access token it was made with.
     */
    fun composeAuthenticationMessageSingle(transaction: ServiceTransaction, challenge: PairingServerChallenge?): Single<Pair<String, String>>

    /**
     * The request that opens the socket, in [serverRegion] or else the access context's region.
     */
    fun composeConnectionSingle(transaction: ServiceTransaction, serverRegion: String?, activeKey: String): Single<Request<Unit, Unit>>

    /**
     * Default serialization writes the whole envelope through the shared EdgeMoshi instance.
     */
    fun serializeCustomEvent(event: MessageEnvelope): String =
        EdgeMoshi.serialize(event, MessageEnvelope::class.java)
}
