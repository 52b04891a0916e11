/*
 * Dagger component for the account plugin. Its builder takes a PluginRegistry and a Converter as
 * instances, the graph comes from AccountApiModule, and inject fills the fields of an
 * AccountPlugin.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.core.networking.converters.Converter
import com.fentatia.sdk4.account.AccountPlugin
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.jalnovo.sdk.plugin.PluginRegistry
import com.fentatia.shadow.dagger.BindsInstance
import dagger.Component

@PluginScope
@Component(modules = [AccountApiModule::class])
internal interface AccountApiPluginComponent {

    @Component.Builder
    interface Builder {
        @PluginScope
        @BindsInstance
        fun registry(pluginRegistry: PluginRegistry): Builder

        @PluginScope
        @BindsInstance
        fun converter(converter: Converter): Builder

        /**
         * Dagger's generated build() throws if registry or converter was not set.
         */
        fun build(): AccountApiPluginComponent
    }

    fun inject(accountPlugin: AccountPlugin)
}
