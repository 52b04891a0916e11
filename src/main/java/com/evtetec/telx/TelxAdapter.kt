package com.evtetec.telx

/**
 * The adapter that processes the event and receiver.
 *
 * Maps the environment-neutral event with the current platform-specific receiver.
 */
data class TelxAdapter<E : TelxEvent, R : TelxReceiver>(
        val eventType: Class<E>,
        val receiverType: Class<R>,
        val processor: (E, TelxContextChain, R) -> Unit)
