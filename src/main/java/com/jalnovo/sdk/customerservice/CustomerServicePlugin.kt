/*
 * Builds an injection component from the registry on initialize, injects this plugin's API from
 * it, then registers that API with the registry.
 */
package com.jalnovo.sdk.customerservice

import com.jalnovo.sdk.internal.customerservice.DaggerCustomerServicePluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

/**
 * The plugin for the customer service that can be plugged into the SDK.
 */
class CustomerServicePlugin : Plugin {

    @Inject
    internal lateinit var api: CustomerServiceApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerCustomerServicePluginComponent.builder()
            .registry(registry)
            .build()
            .inject(this)
        // Must follow inject, since api is lateinit and reading it earlier throws.
        registry.registerPluginApi(CustomerServiceApi::class.java, api)
    }
}
