package com.jalnovo.sdk.internal.telemetry

/**
 * One event for the telemetry service: the [client] payload that the SDK sends, and the [server]
 * data that goes with it, absent on events that carry a client payload only.
 */
abstract class TelemetryEvent<C, S>(val client: C, val server: S? = null)
