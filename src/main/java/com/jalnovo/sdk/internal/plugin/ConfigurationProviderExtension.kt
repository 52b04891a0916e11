package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.plugin.Extension

/**
 * Registers the ConfigurationProvider so plugins fetch it by this extension type.
 */
class ConfigurationProviderExtension(val instance: ConfigurationProvider) : Extension
