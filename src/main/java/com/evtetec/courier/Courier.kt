package com.evtetec.courier

import com.evtetec.telx.TelxEvent

/** Allows safe communication with a given [TelxSession] through the chain of Context [parent]s. */
sealed class Courier(parent: CourierChainNode): ChildCourierChainNode(parent) {

    /** Sends an event for [TelxSession] inspection. */
    abstract fun send(event: TelxEvent)

    /**
     * Disposes the event queue subscription; events sent afterwards are no longer forwarded with
     * context.
     */
    abstract fun destroy()
}
