/*
 * Wraps an EventBuffer as an Extension, readable back through its public instance property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.plugin.Extension

class QOEEventBufferExtension(val instance: EventBuffer) : Extension
