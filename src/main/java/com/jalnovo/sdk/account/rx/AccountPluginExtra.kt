package com.jalnovo.sdk.account.rx

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.plugin.PluginExtra

/** An extra for Account */
class AccountPluginExtra : PluginExtra {
    /** A [Converter] that is internal */
    internal val converter: Converter
        get() = throw NullPointerException()
}
