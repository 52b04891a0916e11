/*
 * Plugin entry point: initialize builds the Dagger component from the registry, injects api, and
 * then registers it under DisneyApi.
 */
package com.jalnovo.sdk.orchestration.disney

import com.jalnovo.sdk.internal.annotations.PluginScope
import com.jalnovo.sdk.orchestration.internal.disney.DaggerDisneyPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

@PluginScope
class DisneyPlugin: Plugin {
    @Inject
    lateinit var api: DisneyApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerDisneyPluginComponent.builder()
            .registry(registry)
            .build()
            .inject(this)
        // api is set only by the inject call above, so registering before it would throw for an
        // uninitialized lateinit property.
        registry.registerPluginApi(DisneyApi::class.java, api)
    }
}
