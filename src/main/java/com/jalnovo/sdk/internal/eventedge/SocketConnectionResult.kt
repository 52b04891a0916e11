/*
 * Reports whether a socket connection succeeded, with the messages grouped by key for fallback and
 * an optional failure severity.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

data class SocketConnectionResult(
    val messagesForFallback: Map<String, List<QueueReadyMessage>>,
    val success: Boolean,
    val failureSeverity: ConnectionFailureSeverity?
)
