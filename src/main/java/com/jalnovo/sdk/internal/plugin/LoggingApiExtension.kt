package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.logging.LoggingApi
import com.jalnovo.sdk.plugin.Extension

/**
 * Exposes the logging plugin's [LoggingApi] through the registry, keyed by this extension class.
 */
class LoggingApiExtension(val instance: LoggingApi) : Extension
