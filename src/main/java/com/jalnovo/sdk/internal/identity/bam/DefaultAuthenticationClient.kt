package com.jalnovo.sdk.internal.identity.bam

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.networking.ConverterProvider
import javax.inject.Inject

/**
 * Authentication client that reads endpoints from configuration and converters from the provider.
 */
internal class DefaultAuthenticationClient @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val converters: ConverterProvider
)
