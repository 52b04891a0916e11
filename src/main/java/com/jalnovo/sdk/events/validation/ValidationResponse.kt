package com.jalnovo.sdk.events.validation

/**
 * The validation service's answer: its body as text and its HTTP status code.
 */
data class ValidationResponse(
    val body: String,
    val statusCode: Int
)
