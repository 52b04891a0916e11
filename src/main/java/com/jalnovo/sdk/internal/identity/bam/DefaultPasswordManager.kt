/*
 * Forwards every CommonIdentityTokenManager member to an injected instance, and holds the identity
 * client, access token provider and a Provider that yields ServiceTransaction objects on get()
 * rather than at construction.
 */
package com.jalnovo.sdk.internal.identity.bam

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultPasswordManager @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: IdentityClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val commonIdentityTokenManager: CommonIdentityTokenManager
) : CommonIdentityTokenManager by commonIdentityTokenManager
