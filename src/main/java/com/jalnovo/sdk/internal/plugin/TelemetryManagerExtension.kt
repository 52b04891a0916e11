/*
 * Wraps a TelemetryManager as an Extension, readable back through its public instance property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.plugin.Extension

class TelemetryManagerExtension(
    val instance: TelemetryManager
) : Extension
