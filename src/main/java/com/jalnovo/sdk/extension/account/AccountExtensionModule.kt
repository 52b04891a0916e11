package com.jalnovo.sdk.extension.account

import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.Module
import dagger.Provides

/**
 * Hands the account plugin's graph the [AccountExtension] that the SDK registered in the plugin
 * registry.
 */
@Module
class AccountExtensionModule {
    @Provides
    fun accountExtension(registry: PluginRegistry): AccountExtension =
        registry.getExtension(AccountExtension::class.java)
}
