/*
 * Declares the SDK's entry surface: edge, error, events and media APIs, with eventEdgeApi possibly
 * absent. It also offers class-based lookups of extensions and plugin APIs, which return nullable
 * results, and plugin initialization by class.
 */
package com.jalnovo.sdk

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.eventedge.EventEdgeApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginApi

interface SDK {
    val edgeSdk : EdgeSdk
    val errorApi: ErrorApi
    val eventsSdk: EventsSdk
    val eventEdgeApi: EventEdgeApi?
    val mediaApi: MediaApi

    fun <EXTENSION: Extension> getExtension(extension: Class<EXTENSION>): EXTENSION?
    fun <PLUGIN_API: PluginApi> getPluginApi(api: Class<PLUGIN_API>): PLUGIN_API?
    fun <PLUGIN: Plugin> initializePlugin(plugin: Class<PLUGIN>)
}
