/*
 * Supplies plugin extra data exposing an internal converter through a getter.
 */
package com.jalnovo.sdk.identity.bam

import com.fentatia.core.networking.converters.Converter
import com.jalnovo.sdk.plugin.PluginExtra

class IdentityPluginExtra : PluginExtra {
    internal val converter: Converter
        get() = TODO()
}
