/*
 * Builds a Dagger component from the plugin registry, injects the container into this plugin, then
 * registers it as the EdgeSdkContainer API.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.internal.edge.DaggerEdgeSdkPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

class EdgeSdkPlugin : Plugin {

    @Inject
    lateinit var edgeEdgeSdkContainer: EdgeSdkContainer

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        val edgeSdkPluginComponent = DaggerEdgeSdkPluginComponent
            .builder()
            .registry(registry)
            .build()

        // This must run before registration, since edgeEdgeSdkContainer is lateinit and reading it
        // uninitialized throws.
        edgeSdkPluginComponent.inject(this)

        registry.registerPluginApi(
            EdgeSdkContainer::class.java,
            edgeEdgeSdkContainer
        )
    }
}
