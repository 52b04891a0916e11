/*
 * Plugs the Rx Flex API into the SDK: initialize builds a Dagger component around the registry,
 * injects the api field, then registers it under the Rx FlexApi type.
 */
package com.jalnovo.sdk.flex.rx

import com.jalnovo.sdk.flex.rx.internal.DaggerFlexRxPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

/**
 * The plugin for the FlexModule that can be plugged into the SDK.
 */
internal class FlexPlugin : Plugin {
    @Inject
    internal lateinit var api: FlexApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerFlexRxPluginComponent.builder()
            .registry(registry)
            .build()
            .inject(this)
        // Must run after inject, because reading the lateinit api any earlier throws.
        registry.registerPluginApi(FlexApi::class.java, api)
    }
}
