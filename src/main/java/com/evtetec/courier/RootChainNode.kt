/*
 * Hands events to telx: forward first updates the context chain's sessions from the event, then
 * transmits both; rooted always reports true.
 */
package com.evtetec.courier

import com.evtetec.telx.Telx
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

class RootChainNode internal constructor(
    private val telx: Telx
) : CourierChainNode() {

    override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        contextChain.updateSessions(event)
        telx.transmit(event, contextChain)
    }

    override val rooted: Boolean
        get() = true
}
