/*
 * Looks up an extension in the registry, returning null instead of calling getExtension when
 * hasExtension says none is registered.
 */
package com.jalnovo.sdk.plugin

import javax.inject.Inject

class DefaultExtensionInstanceProvider @Inject constructor(private val registry: PluginRegistry) : ExtensionInstanceProvider {
    override fun <T: Extension> get(type: Class<T>): T? =
        if (registry.hasExtension(type)) {
            registry.getExtension(type)
        } else {
            null
        }
}
