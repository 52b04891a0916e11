package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * A [CourierChainNode] with a single [parent].
 *
 * @property parent The [CourierChainNode] that this [CourierChainNode] [internalForward]s to
 */
sealed class ChildCourierChainNode(private val parent: CourierChainNode): CourierChainNode() {

    /**
     * A node can only be built under a rooted parent, so any chain is attached to a root from
     * creation.
     */
    init {
        require(rooted)
    }

    /**
     * Rootedness is inherited from the parent, so a whole chain answers the same.
     */
    final override val rooted: Boolean
        get() = parent.rooted

    /** Forwards an event and context to the [parent]. */
    fun internalForward(event: TelxEvent, contextChain: TelxContextChain) {
        parent.forward(event, contextChain)
    }
}
