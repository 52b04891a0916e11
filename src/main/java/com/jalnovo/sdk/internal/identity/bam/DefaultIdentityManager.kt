/*
 * Bundles the authentication, password and base identity managers into one injected object without
 * declaring any methods.
 */
package com.jalnovo.sdk.internal.identity.bam

import javax.inject.Inject

internal class DefaultIdentityManager @Inject constructor(
    private val authenticationManager: DefaultAuthenticationManager,
    private val passwordManager: DefaultPasswordManager,
    private val baseIdentityManager: DefaultBaseIdentityManager
)
