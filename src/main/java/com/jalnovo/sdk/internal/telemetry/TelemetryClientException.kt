package com.jalnovo.sdk.internal.telemetry

/**
 * Controls the telemetry error flow.
 *
 * @param shouldDrop Whether or not the telemetry should be dropped
 */
class TelemetryClientException(val telemetryResponse: TelemetryResponse?, val shouldDrop: Boolean, cause: Throwable): Throwable(cause)
