/*
 * Wires the account plugin: initialize builds a Dagger component from the registry, injects the
 * AccountApi, and registers it so it can be looked up by type.
 */
package com.jalnovo.sdk.account

import com.jalnovo.sdk.internal.account.DaggerAccountApiPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

class AccountPlugin : Plugin {

    @Inject
    lateinit var api: AccountApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        val component = DaggerAccountApiPluginComponent.builder()
            .registry(registry)
            .build()

        // Must run before registration, since api is lateinit and unset until injected.
        component.inject(this)
        registry.registerPluginApi(AccountApi::class.java, api)
    }

    override fun onReady() {
        super.onReady()
    }
}
