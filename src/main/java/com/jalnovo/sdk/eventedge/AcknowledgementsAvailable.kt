/*
 * Moshi-mapped payload of received acknowledgements; a missing acknowledgements field yields an
 * empty list.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcknowledgementsAvailable(
        val acknowledgements: List<ReceivedAcknowledgement> = emptyList()
)
