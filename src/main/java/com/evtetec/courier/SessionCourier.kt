package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * Adds the session update function to the context chain before forwarding events
 */
class SessionCourier(parent: CourierChainNode, private val sessionUpdateFunction: (event: TelxEvent, chain: TelxContextChain) -> Unit) : ChildCourierChainNode(parent) {
    override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        // The function is added before internalForward, so it is already on the chain when the
        // event is passed on.
        contextChain.addSessionUpdateFunction(sessionUpdateFunction)
        internalForward(event, contextChain)
    }
}
