package com.evtetec.identity.core

/**
 * Represents simplified Identity Provider user information.
 *
 * Each [IdentityProvider] implementation will be responsible for defining and
 * supplying this data object,
 */
interface IdentityProfile {
    /**
     * Whether a user is currently logged in.
     */
    val loggedIn: Boolean
}
