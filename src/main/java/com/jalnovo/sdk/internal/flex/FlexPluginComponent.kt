/*
 * Declares an injector for a FlexPlugin, made by a chained Builder that receives a PluginRegistry
 * before build().
 */
package com.jalnovo.sdk.internal.flex

import com.jalnovo.sdk.flex.FlexPlugin
import com.jalnovo.sdk.plugin.PluginRegistry

internal interface FlexPluginComponent {
    fun inject(contentPlugin: FlexPlugin)

    interface Builder {
        fun build(): FlexPluginComponent

        fun registry(pluginRegistry: PluginRegistry): Builder
    }
}
