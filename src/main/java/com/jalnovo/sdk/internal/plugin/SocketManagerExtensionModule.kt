/*
 * Resolves an EventEdgeManager from a PluginRegistry by looking up EventEdgeManagerExtension by
 * class and unwrapping its instance.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.plugin.PluginRegistry

class SocketManagerExtensionModule {
    fun eventEdgeManager(registry: PluginRegistry): EventEdgeManager =
        registry.getExtension(EventEdgeManagerExtension::class.java).instance
}
