package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.plugin.Extension

/**
 * Exposes the Glimpse (analytics) EventBuffer through the registry, keyed by this extension class.
 */
class GlimpseEventBufferExtension(val instance: EventBuffer) : Extension
