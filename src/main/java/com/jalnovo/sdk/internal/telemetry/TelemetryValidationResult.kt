/*
 * Contract for a validation outcome whose failures are themselves validation outcomes, nesting as
 * deeply as needed.
 */
package com.jalnovo.sdk.internal.telemetry

interface TelemetryValidationResult {
    val success: Boolean
    val failedValidations: List<TelemetryValidationResult>
}
