package com.jalnovo.sdk.android

import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra

/**
 * A plugin that the SDK initializes when it starts: its class and the extra that its initialize
 * receives (null when the plugin takes none).
 */
class PluginBootstrap @JvmOverloads constructor(
    val pluginClass: Class<out Plugin>,
    val extra: PluginExtra? = null
)
