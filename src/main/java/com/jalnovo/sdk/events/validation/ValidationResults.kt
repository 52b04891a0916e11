package com.jalnovo.sdk.events.validation

/**
 * What the events service answered when a batch of an envelope category was validated: the
 * category, the batch that was sent and the service's response, null when none came.
 */
data class ValidationResults(
    val envelopeCategory: String,
    val batch: ValidationBatch,
    val validationResponse: ValidationResponse?
)
