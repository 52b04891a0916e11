/*
 * Splits received acknowledgements into two lists by whether the acknowledged message was
 * generated by the SDK.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

data class AcknowledgementsFinalized(
    val external: MutableList<ReceivedAcknowledgement> = mutableListOf(),
    val internal: MutableList<ReceivedAcknowledgement> = mutableListOf()
) {
    fun add(ack: ReceivedAcknowledgement, event: QueueReadyMessage) {
        // A true sdkGenerated selects internal and false selects external, and the acknowledgement
        // is appended to that list.
        when (event.sdkGenerated) {
            true -> internal
            false -> external
        }.add(ack)
    }
}
