package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.location.GeoProvider
import com.jalnovo.sdk.plugin.Extension

/**
 * Carries the app's [GeoProvider] through the plugin registry.
 */
class GeoProviderExtension(val instance: GeoProvider) : Extension
