package com.jalnovo.sdk.account.rx

import com.jalnovo.sdk.account.rx.internal.DaggerAccountRxPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

/** a [Plugin] for [AccountApi] */
class AccountPlugin : Plugin {
    /** api for account */
    @Inject
    lateinit var api: AccountApi

    /**
     * Initializes the plugin with a given [Plugin] [registry] and [PluginExtra]
     * @param registry to register plugin APIs
     * @param extra additional parameters needed to sufficiently instantiate the plugin
     */
    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        // Injection must run before registration, otherwise reading the lateinit api throws.
        DaggerAccountRxPluginComponent.builder()
            .registry(registry)
            .build()
            .inject(this)
        // Registers under the rx AccountApi interface, so lookups by that class get this instance.
        registry.registerPluginApi(AccountApi::class.java, api)
    }
}
