package com.jalnovo.sdk.internal.purchase.dss

import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.purchase.dss.DssPurchasePlugin

/**
 * Plugin-level injection component of the purchase plugin; a Builder must be given a
 * PluginRegistry before build is called.
 */
interface DssPurchasePluginComponent {
    fun inject(plugin: DssPurchasePlugin)

    interface Builder {
        fun build(): DssPurchasePluginComponent

        fun registry(pluginRegistry: PluginRegistry): Builder
    }
}
