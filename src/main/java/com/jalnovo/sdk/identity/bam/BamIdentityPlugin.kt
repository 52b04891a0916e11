/*
 * Builds its Dagger component from the registry, injects the api field, then publishes that api
 * under BamIdentityApi in the same registry.
 */
package com.jalnovo.sdk.identity.bam

import com.jalnovo.sdk.internal.annotations.PluginScope
import com.jalnovo.sdk.internal.identity.bam.DaggerBamIdentityPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

@PluginScope
class BamIdentityPlugin : Plugin {
    @Inject
    lateinit var api: BamIdentityApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        // Injection must run first, because reading the lateinit api before it is set throws;
        // extra is not read.
        DaggerBamIdentityPluginComponent.builder()
                .registry(registry)
                .build()
                .inject(this)

        registry.registerPluginApi(BamIdentityApi::class.java, api)
    }
}
