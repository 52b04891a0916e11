package com.fentatia.sdk4.subscription

import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.SessionApi

/**
 * Registers the [SubscriptionApi], which reads the session that the registry holds.
 */
class SubscriptionPlugin : Plugin {

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        registry.registerPluginApi(
            SubscriptionApi::class.java,
            DefaultSubscriptionApi { registry.getExtension(SessionApi::class.java) }
        )
    }
}
