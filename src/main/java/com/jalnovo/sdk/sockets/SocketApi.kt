package com.jalnovo.sdk.sockets

import io.reactivex.Completable

import java.lang.reflect.Type

/**
 * Callers pass the envelope's reflective Type alongside it, because the payload type is erased at
 * runtime.
 */
interface SocketApi {

    /**
     * Sends a message
     *
     * @param event The outgoing event to send
     * @param type The type of the outgoing event
     * @return A `Completable` that completes once the message has been sent
     */
    fun sendMessage(event: EdgeEnvelope<*>, type: Type): Completable
}
