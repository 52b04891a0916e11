/*
 * Receives an access-token provider, a GraphQL manager, a converter provider and an optional
 * converter through constructor injection. DisneyManager declares no members, so nothing here is
 * required by it.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.fentatia.core.networking.converters.Converter
import com.jalnovo.sdk.internal.graphql.GraphQlManager
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import javax.inject.Inject

internal class DefaultDisneyManager @Inject constructor(
        private val accessTokenProvider: AccessTokenProvider,
        private val graphQlManager: GraphQlManager,
        private val converters: ConverterProvider,
        private val customConverter: Converter?
) : DisneyManager
