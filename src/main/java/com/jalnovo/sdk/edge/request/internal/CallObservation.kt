/*
 * Identifies one outgoing call by host, encoded path, method and request id.
 */
package com.jalnovo.sdk.edge.request.internal

internal data class CallObservation(
    val host: String,
    val encodedPath: String,
    val method: String,
    val requestId: String
)
