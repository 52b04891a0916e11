package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.Module
import dagger.Provides

/**
 * Hands a plugin's graph the AccessTokenProvider that the SDK registered in the plugin registry.
 */
@Module
class AccessTokenProviderModule {
    @Provides
    fun accessTokenProvider(registry: PluginRegistry): AccessTokenProvider =
        registry.getExtension(AccessTokenProvider::class.java)
}
