/*
 * Supplies a PluginExtra type for the account plugin that carries an internal converter property.
 */
package com.jalnovo.sdk.account

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.plugin.PluginExtra

class AccountPluginExtra : PluginExtra {
    internal val converter: Converter
        internal get() = throw NullPointerException()
}
