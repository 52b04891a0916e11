/*
 * Combines the extension registry and the plugin API registry into a single type.
 */
package com.jalnovo.sdk.plugin

interface PluginRegistry : ExtensionRegistry, PluginApiRegistry
