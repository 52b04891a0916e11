/*
 * PluginExtra type that carries an internal converter property for this plugin.
 */
package com.jalnovo.sdk.orchestration.disney

import com.fentatia.core.networking.converters.Converter
import com.jalnovo.sdk.plugin.PluginExtra

class DisneyPluginExtra : PluginExtra {
    internal val converter: Converter
        get() = throw NullPointerException()
}
