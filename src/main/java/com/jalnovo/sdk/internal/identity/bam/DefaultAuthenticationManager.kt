/*
 * Holds, through constructor injection, the configuration provider, identity client, access token
 * provider, storage and converter for authentication work, and declares no members beyond these
 * fields.
 */
package com.jalnovo.sdk.internal.identity.bam

import com.fentatia.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import javax.inject.Inject

internal class DefaultAuthenticationManager @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val client: IdentityClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val storage: Storage,
    private val flowConverter: Converter
)
