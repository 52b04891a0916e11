package com.jalnovo.sdk.internal.sockets.handler

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.sockets.EdgeMoshi

interface SocketConnectionEventHandler {
    /**
     * Default serialization writes the whole envelope through the shared EdgeMoshi instance.
     */
    fun serializeCustomEvent(event: MessageEnvelope): String =
        EdgeMoshi.serialize(event, MessageEnvelope::class.java)
}
