package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

/**
 * Holds the debug flag privately; nothing outside this class can read it back. Whether the SDK's
 * own telemetry events go to event edge is public: the dust-over-edge log sink reads it on each
 * event.
 */
class SdkConfigExtension(private val debugMode: Boolean, val isEventsAtEdgeEnabled: Boolean) : Extension
