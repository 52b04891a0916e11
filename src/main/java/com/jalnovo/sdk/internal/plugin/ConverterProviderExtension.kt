package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.plugin.Extension

/**
 * Shares the SDK's converters with plugins through a registry lookup on this class.
 */
class ConverterProviderExtension(val instance: ConverterProvider) : Extension
