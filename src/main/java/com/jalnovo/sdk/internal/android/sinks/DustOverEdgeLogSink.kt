/*
 * Wraps public EdgeEvent log payloads in an EdgeEnvelope and posts them to the edge event buffer,
 * but only while the SDK config extension enables events at edge. The buffer and the extension
 * both come through Providers and are fetched again on each call.
 */
package com.jalnovo.sdk.internal.android.sinks

import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.LogSink
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.plugin.SdkConfigExtension
import com.jalnovo.sdk.internal.telemetry.EdgeDustEventBuffer
import com.jalnovo.sdk.internal.telemetry.EdgeEvent
import com.jalnovo.sdk.sockets.EdgeEnvelope
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class DustOverEdgeLogSink @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val eventBuffer: Provider<EdgeDustEventBuffer>,
    private val sdkConfigExtension: Provider<SdkConfigExtension>
) : LogSink() {

    /**
     * The extension is looked up only when the data is an EdgeEvent and the event is public,
     * because && short-circuits.
     */
    override fun isLoggable(logEvent: LogEvent<*>): Boolean = logEvent.data is EdgeEvent &&
            logEvent.isPublic &&
            sdkConfigExtension.get().isEventsAtEdgeEnabled

    override fun log(logEvent: LogEvent<*>) {
        val edgeEvent = logEvent.data as EdgeEvent

        // Each envelope gets a fresh random UUID and takes its source from the bootstrap
        // configuration, while the type, schema and subject strings stay fixed.
        val envelope = EdgeEnvelope(
            edgeEvent,
            UUID.randomUUID().toString(),
            "urn:dss:event:sdk:api:event",
            "https://schema-registry.example/sdk/client/api/event.oas2.yaml",
            configurationProvider.bootstrapConfiguration.socketSource(),
            subject = "sessionId={sdkSessionIdSubject}{profileIdSubject}"
        )
        eventBuffer.get().postEvent(envelope)
    }
}
