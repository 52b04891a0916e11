package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

/**
 * Holds what an HTTP connection carries across suspension: queued messages grouped under string
 * keys and the last polling context, which may be null.
 */
data class HttpConnectionSuspendedState(
    val envelopes: Map<String, List<QueueReadyMessage>>,
    val lastPollingContext: String?
)
