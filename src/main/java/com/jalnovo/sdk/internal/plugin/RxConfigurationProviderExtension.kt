/*
 * Wraps an RxConfigurationProvider as an Extension, so holders read it back through instance.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.plugin.Extension

class RxConfigurationProviderExtension(val instance: RxConfigurationProvider) : Extension
