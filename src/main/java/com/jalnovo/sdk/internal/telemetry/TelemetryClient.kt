/*
 * Declares posting and validating telemetry, either as ready-made JSON or as one typed event that
 * the implementation serializes using its Type. Every call returns a Single of TelemetryResponse.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single
import java.lang.reflect.Type

/**
 * A partial abstraction for the telemetry service.
 */
interface TelemetryClient {
    fun postEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        json: String,
        useProxy: Boolean,
    ): Single<TelemetryResponse>

    fun validateEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        json: String,
    ): Single<TelemetryResponse>

    /**
     * The given Type drives how the event is serialized; StreamSampleTelemetryClient uses it as
     * the list's element type.
     */
    fun postEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        event: TelemetryEvent<*, *>,
        eventType: Type,
        useProxy: Boolean,
    ): Single<TelemetryResponse>

    fun validateEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        events: TelemetryEvent<*, *>,
        eventType: Type
    ): Single<TelemetryResponse>
}
