package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * Hands a plugin's graph the telemetry buffers that the SDK registered as extensions.
 */
class DustExtensionModule {

    fun glimpseExtension(registry: PluginRegistry): EventBuffer =
        registry.getExtension(GlimpseEventBufferExtension::class.java).instance

    fun qoeBuffer(registry: PluginRegistry): EventBuffer =
        registry.getExtension(QOEEventBufferExtension::class.java).instance
}
