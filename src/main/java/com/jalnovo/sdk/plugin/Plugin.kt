/*
 * Plugin set up with the registry and an optional extra; onReady does nothing by default.
 */
package com.jalnovo.sdk.plugin

interface Plugin {
    fun initialize(registry: PluginRegistry, extra: PluginExtra?)
    fun onReady(){
        //no-op default
    }
}
