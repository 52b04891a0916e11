package com.jalnovo.sdk.internal.customerservice

import com.jalnovo.sdk.customerservice.CustomerServicePlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.BindsInstance
import dagger.Component

/**
 * Built with the plugin registry bound as an instance, used to inject CustomerServicePlugin.
 */
@Component
interface CustomerServicePluginComponent {

    fun inject(customerServicePlugin: CustomerServicePlugin)

    @Component.Builder
    interface Builder {
        fun registry(@BindsInstance registry: PluginRegistry): Builder
        fun build(): CustomerServicePluginComponent
    }
}
