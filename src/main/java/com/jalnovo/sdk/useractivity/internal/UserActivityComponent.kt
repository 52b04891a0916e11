/*
 * The builder takes a PluginRegistry and builds a component whose inject method accepts a
 * UserActivityPlugin.
 */
package com.jalnovo.sdk.useractivity.internal

import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.useractivity.UserActivityPlugin

interface UserActivityComponent {
    interface Builder {
        fun registry(registry: PluginRegistry): Builder

        fun build(): UserActivityComponent
    }

    fun inject(activityPlugin: UserActivityPlugin)
}
