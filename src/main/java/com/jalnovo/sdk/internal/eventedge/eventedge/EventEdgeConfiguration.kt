/*
 * Holds the event-edge service settings as a Moshi-serializable value that combines connection,
 * envelope and extras sections, each defaulting to a fresh no-argument instance, and exposes them
 * through the ServiceConfiguration contract.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.jalnovo.sdk.internal.configuration.DefaultServiceClientDefinition
import com.jalnovo.sdk.internal.configuration.ServiceClientDefinition
import com.jalnovo.sdk.internal.configuration.ServiceConfiguration
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.EnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.connection.ConnectionConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EventEdgeConfiguration(
    public val connection: ConnectionConfiguration = ConnectionConfiguration(),
    public val edgeManagerExtras: EventEdgeExtras = EventEdgeExtras(),
    public val envelope: EnvelopeConfiguration = EnvelopeConfiguration()
) : ServiceConfiguration {

    /**
     * Not a constructor parameter, so the JSON adapter neither reads nor writes it.
     */
    override val client: ServiceClientDefinition = DefaultServiceClientDefinition()

    /**
     * Returns the same object as edgeManagerExtras, so the serialized field and the interface view
     * never diverge.
     */
    override val extras: EventEdgeExtras = edgeManagerExtras
}
