package com.jalnovo.sdk.flex.rx.internal

import com.jalnovo.sdk.flex.rx.FlexPlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.BindsInstance
import dagger.Component

//The @Scope annotation identifies dependency injection scopes.
// - used in conjunction with the @FlexRxPluginScope
@Component(
    modules = [
        PlatformModule::class,
        FlexServiceModule::class

    ]
)
/**
 * All bindings in this scope are shared within one component, which is built once per initialize
 * call.
 */
@FlexRxPluginScope
internal interface FlexRxPluginComponent {

    fun inject(flexPlugin: FlexPlugin)

    @Component.Builder
    interface Builder {
        // The host registry is bound as an instance so modules can read dependencies from it.
        fun registry(@BindsInstance registry: PluginRegistry): Builder
        fun build(): FlexRxPluginComponent
    }
}
