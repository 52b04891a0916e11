package com.jalnovo.sdk.internal.eventedge.validation

/**
 * Carries a response body text together with its numeric status code.
 */
data class ValidationResponse(
    val body: String,
    val statusCode: Int
)
