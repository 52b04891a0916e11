package com.jalnovo.sdk.internal.telemetry

/**
 * How a posted telemetry event reaches its service. [SequenceRequest]: the events go out one after
 * another in the order they were posted, each in its own request.
 */
enum class RequestType {
    SequenceRequest
}
