/*
 * Implements CommonIdentityTokenManager with injected configuration, storage and converter fields;
 * the class body adds no members of its own.
 */
package com.jalnovo.sdk.internal.identity.bam

import com.fentatia.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.core.Storage
import javax.inject.Inject

internal class DefaultCommonIdentityTokenManager @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val storage: Storage,
    private val flowConverter: Converter
) : CommonIdentityTokenManager
