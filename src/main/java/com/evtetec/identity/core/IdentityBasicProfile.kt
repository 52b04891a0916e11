/*
 * Minimal IdentityProfile whose only data is the loggedIn flag, compared by value.
 */
package com.evtetec.identity.core

data class IdentityBasicProfile(override val loggedIn: Boolean) : IdentityProfile
