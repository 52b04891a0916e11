/*
 * Injectable class that only holds a configuration provider and a converter provider; it declares
 * no methods.
 */
package com.jalnovo.sdk.internal.account

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.networking.ConverterProvider
import javax.inject.Inject

internal class DefaultCreateAccountGrantClient @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val converters: ConverterProvider
)
