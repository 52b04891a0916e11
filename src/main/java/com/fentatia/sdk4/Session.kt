/*
 * Session is both a SessionApi and an SDK; the file also declares reified extension functions on
 * SDK that take a Plugin, Extension or PluginApi type argument.
 */
package com.fentatia.sdk4

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.plugin.PluginExtra
import com.fentatia.sdk4.session.SessionApi
import com.fentatia.sdk4.session.SessionInfo

import io.reactivex.Single

interface Session: SessionApi, SDK {
    /**
     * The qualified super call binds getSessionInfo to SessionApi's implementation.
     */
    override fun getSessionInfo(): Single<SessionInfo> = super<SessionApi>.getSessionInfo()
}

inline fun <reified PLUGIN: Plugin> SDK.initializePlugin(extra: PluginExtra? = null): Unit = TODO()

inline fun <reified EXTENSION: Extension> SDK.getExtension(): EXTENSION = TODO()

inline fun <reified PLUGIN_API: PluginApi> SDK.getPluginApi(): PLUGIN_API = TODO()
