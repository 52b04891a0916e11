/*
 * Contributes extensions by being handed an ExtensionRegistry to register them into.
 */
package com.jalnovo.sdk.plugin

interface ExtensionProvider {
    fun register(extensionRegistry: ExtensionRegistry)
}
