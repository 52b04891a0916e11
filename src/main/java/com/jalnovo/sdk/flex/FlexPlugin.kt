/*
 * Sets up the plugin by building its Dagger component from the registry, injecting the FlexApi,
 * and registering that instance with the registry under the FlexApi class.
 */
package com.jalnovo.sdk.flex

import com.jalnovo.sdk.internal.flex.DaggerFlexPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

class FlexPlugin : Plugin {
    @Inject
    internal lateinit var api: FlexApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerFlexPluginComponent.builder()
                .registry(registry)
                .build()
                .inject(this)

        // This must run after inject, because reading api before then throws
        // UninitializedPropertyAccessException.
        registry.registerPluginApi(FlexApi::class.java, api)
    }
}
