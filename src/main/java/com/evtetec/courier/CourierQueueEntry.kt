/*
 * Pairs a queued event and its incoming context chain with a reducer already bound to the builder
 * and constant values.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import java.util.UUID

internal data class CourierQueueEntry<R>(
    val telxEvent: TelxEvent,
    val telxContextChain: TelxContextChain?,
    val curriedReducer: (R) -> Any?
) {
    val id = UUID.randomUUID().toString()
    val timeStamp = System.currentTimeMillis()
}
