package com.jalnovo.sdk.internal.eventedge.validation

/**
 * Ties an envelope category and batch to an optional validation response.
 */
data class ValidationResults(
  val envelopeCategory: String,
  val batch: ValidationBatch,
  val validationResponse: ValidationResponse?
)
