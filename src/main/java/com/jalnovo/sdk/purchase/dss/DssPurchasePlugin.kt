/*
 * Builds the plugin's Dagger component from the registry, has it inject the purchase API into this
 * plugin, then registers that API in the registry under DssPurchaseApi.
 */
package com.jalnovo.sdk.purchase.dss

import com.jalnovo.sdk.internal.purchase.dss.DaggerDssPurchasePluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

/**
 * The purchase plugin: registers the [DssPurchaseApi] that redeems and restores store receipts.
 */
class DssPurchasePlugin : Plugin {

    @Inject
    lateinit var api: DssPurchaseApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerDssPurchasePluginComponent.builder()
            .registry(registry)
            .build()
            .inject(this)

        // Must run after inject, since api is lateinit and reading it earlier throws.
        registry.registerPluginApi(DssPurchaseApi::class.java, api)
    }
}
