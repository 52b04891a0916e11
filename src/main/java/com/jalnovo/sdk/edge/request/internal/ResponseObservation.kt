/*
 * Records a response's status code, headers, and send and receive times in milliseconds.
 */
package com.jalnovo.sdk.edge.request.internal

internal data class ResponseObservation(
    val code: Int,
    val headers: Map<String, String?>,
    val receivedResponseAtMillis: Long,
    val sentRequestAtMillis: Long,
)
