package com.evtetec.telx

/**
 * A session that tracks events over time.
 */
interface TelxSession {
    /**
     * Consumes an event.
     *
     * @param event Event to be processed.
     * @param chain Context chain.
     */
    fun consume(event: TelxEvent, chain: TelxContextChain)

    /**
     * Destroys the session.
     */
    fun destroy()
}
