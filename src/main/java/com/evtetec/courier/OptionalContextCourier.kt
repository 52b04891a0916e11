package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/** [CourierChainNode] that possesses an optionally-present CONTEXT of type [Any] that is added if present.
 *  If present, the context is used to [forward], else this [CourierChainNode] [forward]s an
 *  unchanged context to its parent. */
class OptionalContextCourier(
    parent: CourierChainNode,
    private val contextProvider: (TelxEvent, TelxContextChain) -> Any?
): ChildCourierChainNode(parent) {

    override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        // A null from the provider leaves the chain unchanged rather than adding a null context.
        val newContext = contextProvider(event, contextChain)?.let { contextChain.withContext(it) } ?: contextChain
        internalForward(event, newContext)
    }
}
