/*
 * Implements BaseIdentityClient with configuration and a single converter chosen once, when the
 * object is built.
 */
package com.jalnovo.sdk.internal.identity.bam

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.networking.ConverterProvider
import javax.inject.Inject

internal class DefaultBaseIdentityClient @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    converters: ConverterProvider,
    customConverter: Converter?
) : BaseIdentityClient {

    /**
     * A non-null customConverter wins; null falls back to the provider's Moshi identity converter.
     */
    private val converter: Converter = customConverter ?: converters.moshiIdentityConverter
}
