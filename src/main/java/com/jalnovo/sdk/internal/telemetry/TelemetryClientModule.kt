package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.edge.LightEdgeSdkContainer
import com.jalnovo.sdk.internal.networking.ConverterProvider

class TelemetryClientModule() {

    /**
     * Convenience provider that creates a [TelemetryClient] that talks to the glimpse service
     */
    fun glimpseTelemetryClient(
        converters: ConverterProvider,
        lightEdgeSdkContainer: LightEdgeSdkContainer
    ): TelemetryClient {
        // Both providers pass identical arguments, so glimpse and qoe clients behave the same
        // here.
        return DefaultTelemetryClient(
            converters,
            lightEdgeSdkContainer,
            "dustEvent",
            "validateEvents"
        )
    }

    /**
     * Convenience provider that creates a [TelemetryClient] that talks to the qoe service
     */
    fun qoeTelemetryClient(
        converters: ConverterProvider,
        lightEdgeSdkContainer: LightEdgeSdkContainer,
    ): TelemetryClient {
        // Same arguments as the glimpse client; any difference comes from the container.
        return DefaultTelemetryClient(
            converters,
            lightEdgeSdkContainer,
            "dustEvent",
            "validateEvents"
        )
    }
}
