/*
 * Moshi-serializable snapshot mapping string keys to lists of queued messages, empty by default.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionClosedState(val envelopes: Map<String, List<QueueReadyMessage>> = mapOf())
