/*
 * Declares an injection component that supplies SubscriptionPlugin's dependencies; its Builder
 * accepts a PluginRegistry and then creates the component.
 */
package com.jalnovo.sdk.internal.subscription

import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.subscription.SubscriptionPlugin

interface SubscriptionComponent {
    fun inject(subscriptionPlugin: SubscriptionPlugin)

    interface Builder {
        fun registry(pluginRegistry: PluginRegistry): Builder

        fun build(): SubscriptionComponent
    }
}
