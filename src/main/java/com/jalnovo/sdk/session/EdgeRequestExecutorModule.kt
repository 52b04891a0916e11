/*
 * Supplies the EdgeRequestExecutor by looking up that extension type in the given plugin registry.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.PluginRegistry

class EdgeRequestExecutorModule {
    fun edgeRequestExecutor(registry: PluginRegistry): EdgeRequestExecutor {
        return registry.getExtension(EdgeRequestExecutor::class.java)
    }
}
