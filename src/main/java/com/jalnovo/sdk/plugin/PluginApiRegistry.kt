/*
 * Registers a PluginApi instance under its class and looks it up, with a nullable result.
 */
package com.jalnovo.sdk.plugin

interface PluginApiRegistry {
    fun <PLUGIN_API : PluginApi> registerPluginApi(type: Class<PLUGIN_API>, api: PLUGIN_API)
    fun <PLUGIN_API : PluginApi> getPluginApi(type: Class<out PLUGIN_API>): PLUGIN_API?
}
