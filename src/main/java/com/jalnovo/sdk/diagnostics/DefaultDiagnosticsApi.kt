/*
 * Looks up the Glimpse and QOE event buffer extensions in the registry once, at construction, and
 * keeps their instances as DustEventBuffer fields.
 */
package com.jalnovo.sdk.diagnostics

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.plugin.ExtensionRegistry
import javax.inject.Inject

class DefaultDiagnosticsApi @Inject constructor(
    extensionRegistry: ExtensionRegistry,
    private val eventEdgeManager: EventEdgeManager
) {
    /**
     * The cast throws ClassCastException during construction if the registered instance is not a
     * DustEventBuffer.
     */
    private val glimpse: DustEventBuffer =
        extensionRegistry.getExtension(GlimpseEventBufferExtension::class.java).instance as DustEventBuffer
    private val qoe: DustEventBuffer =
        extensionRegistry.getExtension(QOEEventBufferExtension::class.java).instance as DustEventBuffer
}
