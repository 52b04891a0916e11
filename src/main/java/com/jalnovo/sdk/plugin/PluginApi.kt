/*
 * Marker interface with no members for APIs held in a PluginApiRegistry.
 */
package com.jalnovo.sdk.plugin

interface PluginApi
