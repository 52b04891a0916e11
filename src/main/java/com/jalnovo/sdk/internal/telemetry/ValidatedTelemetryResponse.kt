package com.jalnovo.sdk.internal.telemetry

/**
 * The answer of a validation call: the [TelemetryResponse] with the service's results for the
 * events that were validated.
 */
class ValidatedTelemetryResponse(
    requestId: String?,
    replyAfter: Long?,
    val validationResults: List<TelemetryValidationResult>
) : TelemetryResponse(requestId, replyAfter)
