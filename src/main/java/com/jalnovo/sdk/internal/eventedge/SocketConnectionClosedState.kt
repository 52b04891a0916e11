/*
 * Holds the messages grouped by key when a socket connection closes, with an optional failure
 * severity and last event time.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import org.joda.time.DateTime

data class SocketConnectionClosedState(
    val envelopes: Map<String, List<QueueReadyMessage>>,
    val failureSeverity: ConnectionFailureSeverity?,
    val lastEventTimestamp: DateTime?
)
