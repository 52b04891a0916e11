/*
 * Declares a component whose inject method takes an AccountPlugin; its Builder collects a
 * Converter and a PluginRegistry, then build() returns the component.
 */
package com.jalnovo.sdk.internal.account

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.account.AccountPlugin
import com.jalnovo.sdk.plugin.PluginRegistry

interface AccountApiPluginComponent {

    fun inject(plugin: AccountPlugin)

    interface Builder {
        fun converter(converter: Converter): Builder
        fun registry(registry: PluginRegistry): Builder
        fun build(): AccountApiPluginComponent
    }
}
