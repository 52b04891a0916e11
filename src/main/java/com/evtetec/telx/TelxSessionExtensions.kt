/*
 * Chains one callback courier per session onto a parent node, so each session consumes events that
 * reach the root, and tears down every session in a set.
 */
package com.evtetec.telx

import com.evtetec.courier.CallbackCourier
import com.evtetec.courier.CourierChainNode

/**
 * Each fold step wraps the previous node, so the last session's courier is outermost; an empty set
 * returns the parent unchanged.
 */
fun Set<TelxSession>.addSessionCouriers(parent: CourierChainNode): CourierChainNode =
        fold(parent) { acc: CourierChainNode, session ->
            CallbackCourier.OnRootReachedCourier(acc) { event: TelxEvent, chain: TelxContextChain ->
                session.consume(event, chain)
            }
        }

fun Set<TelxSession>.destroySessions() {
    forEach {
        it.destroy()
    }
}
