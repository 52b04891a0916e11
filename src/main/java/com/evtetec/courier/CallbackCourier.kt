package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * A [Courier] that enables passthrough [TelxContextChain] callbacks that can be applied at different places in the chain:
 * - [OnRootReachedCourier] invokes at the end of the Courier chain and is attached to the forwarded [TelxContextChain] via
 * [TelxContextChain.addSessionUpdateFunction].
 * - [OnForward] invokes upon the forwarding of a [TelxContextChain] at the moment it reaches the [CallbackCourier].
 */
sealed class CallbackCourier(parent: CourierChainNode, val onEvent: (event: TelxEvent, context: TelxContextChain) -> Unit): ChildCourierChainNode(parent) {

    /**
     * Runs the callback synchronously before passing the event on, so it sees the chain as it
     * arrives, not the root's result.
     */
    class OnForward(parent: CourierChainNode, onEvent: (TelxEvent, TelxContextChain) -> Unit) : CallbackCourier(parent, onEvent) {
        override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
            onEvent(event, contextChain)
            internalForward(event, contextChain)
        }
    }

    /**
     * Only registers the callback on the chain; it runs when the session applies its update
     * functions at the root.
     */
    class OnRootReachedCourier(parent: CourierChainNode, onEvent: (TelxEvent, TelxContextChain) -> Unit) : CallbackCourier(parent, onEvent) {
        override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
            contextChain.addSessionUpdateFunction(onEvent)
            internalForward(event, contextChain)
        }
    }
}
