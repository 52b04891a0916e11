package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.sockets.EdgeEnvelope

/**
 * Generic per call, so envelopes with any payload type share one buffer.
 */
interface EdgeDustEventBuffer {
    fun <T> postEvent(event: EdgeEnvelope<T>)
}
