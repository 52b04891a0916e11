/*
 * Marks telemetry payloads that expose their event name as a string.
 */
package com.jalnovo.sdk.internal.telemetry

internal interface TelemetryClientPayload { val event: String }
