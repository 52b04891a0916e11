package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.DefaultExtensionInstanceProvider
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import dagger.Binds
import dagger.Module

/**
 * Binds the extension lookup that returns null for an unregistered type to the registry-backed
 * default.
 */
@Module
interface ExtensionProviderModule {
    @Binds
    fun extensionInstanceProvider(provider: DefaultExtensionInstanceProvider): ExtensionInstanceProvider
}
