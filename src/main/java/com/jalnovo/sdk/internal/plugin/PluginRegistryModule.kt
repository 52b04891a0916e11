/*
 * Contributes nothing itself; it only pulls in ExtensionProviderModule through includes.
 */
package com.jalnovo.sdk.internal.plugin

import com.fentatia.shadow.dagger.Module

@Module(
    includes = [
        ExtensionProviderModule::class
    ]
)
interface PluginRegistryModule
