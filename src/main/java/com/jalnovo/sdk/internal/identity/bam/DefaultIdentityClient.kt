/*
 * Implements IdentityClient by holding three injected clients for authentication, registration and
 * password operations.
 */
package com.jalnovo.sdk.internal.identity.bam

import javax.inject.Inject

internal class DefaultIdentityClient @Inject constructor(
    private val authenticationClient: DefaultAuthenticationClient,
    private val registrationClient: DefaultRegistrationClient,
    private val passwordClient: DefaultPasswordClient
) : IdentityClient
