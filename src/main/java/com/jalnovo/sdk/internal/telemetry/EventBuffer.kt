package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.sockets.EdgeEnvelope
import io.reactivex.Completable
import java.lang.reflect.Type

/**
 * A queue of telemetry events that are sent to their service in batches.
 */
interface EventBuffer {

    /**
     * Queues [event], to be serialized as [eventType]; with [flushBufferWhenEnqueued] the queue is
     * sent at once instead of with the next batch.
     */
    fun enqueue(event: Any, eventType: Type, flushBufferWhenEnqueued: Boolean = false)

    /**
     * Sends everything queued so far.
     */
    fun sendEnqueuedEvents(): Completable

    /**
     * Sends an event-edge envelope over this buffer's service instead of the socket, its data
     * serialized as [dataType].
     */
    fun postEdgeEnvelope(envelope: EdgeEnvelope<*>, dataType: Type)

    /**
     * Sends [event] to this buffer's service, serialized as [eventType], the way [requestType]
     * says, without waiting for the next batch.
     */
    fun postEvent(event: TelemetryEvent<*, *>, eventType: Type, requestType: RequestType)
}
