package com.jalnovo.sdk.useractivity.rx.internal

import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.useractivity.rx.UserActivityPlugin

/**
 * Component that fills the Rx UserActivityPlugin's dependencies; the builder needs a PluginRegistry
 * before build().
 */
interface UserActivityComponentRx {
    interface Builder {
        fun registry(registry: PluginRegistry): Builder

        fun build(): UserActivityComponentRx
    }

    fun inject(plugin: UserActivityPlugin)
}
