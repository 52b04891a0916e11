package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.Module
import dagger.Provides

/**
 * Hands a plugin's graph the AccessContextUpdater that the SDK registered in the plugin registry.
 */
@Module
class AccessContextUpdaterModule {
    @Provides
    fun accessContextUpdater(registry: PluginRegistry): AccessContextUpdater =
        registry.getExtension(AccessContextUpdater::class.java)
}
