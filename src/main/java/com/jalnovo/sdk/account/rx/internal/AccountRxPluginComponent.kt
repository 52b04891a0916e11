package com.jalnovo.sdk.account.rx.internal

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.account.rx.AccountPlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.BindsInstance
import dagger.Component

/** A dagger.Component that injects the [AccountPlugin] */
@Component
interface AccountRxPluginComponent {
    /** A dagger.Builder for [AccountRxPluginComponent] that sets up a [PluginRegistry], a [Converter]
     and builds it */
    @Component.Builder
    interface Builder {
        fun registry(@BindsInstance pluginRegistry: PluginRegistry): Builder
        /**
         * AccountPlugin calls only registry(), so a converter is bound only when a caller supplies
         * one.
         */
        fun converter(@BindsInstance converter: Converter): Builder
        fun build(): AccountRxPluginComponent
    }

    /** A function that injects the given [AccountPlugin] */
    fun inject(accountPlugin: AccountPlugin)
}
