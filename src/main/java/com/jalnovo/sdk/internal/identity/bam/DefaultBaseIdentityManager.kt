/*
 * Forwards all CommonIdentityTokenManager calls to the injected token manager through Kotlin
 * delegation, and keeps a base identity client.
 */
package com.jalnovo.sdk.internal.identity.bam

import javax.inject.Inject

internal class DefaultBaseIdentityManager @Inject constructor(
    private val client: BaseIdentityClient,
    private val commonIdentityTokenManager: CommonIdentityTokenManager
) : CommonIdentityTokenManager by commonIdentityTokenManager
