/*
 * Dagger component that injects EdgeSdkPlugin; its builder requires a PluginRegistry, bound
 * through registry() before build().
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdkPlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.BindsInstance
import dagger.Component

@Component
interface EdgeSdkPluginComponent {
    fun inject(edgeSdkPlugin: EdgeSdkPlugin)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun registry(pluginRegistry: PluginRegistry): Builder

        fun build(): EdgeSdkPluginComponent
    }
}
