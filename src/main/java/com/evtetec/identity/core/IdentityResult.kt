/*
 * Sealed outcome of an identity action. Success carries the resulting IdentityState, and Failure
 * carries a FailureReason, a message and an optional cause.
 */
package com.evtetec.identity.core

sealed class IdentityResult<out T : IdentityProfile> {
    data class Success<out T : IdentityProfile>(
        val state: IdentityState<@UnsafeVariance T>
    ) : IdentityResult<T>()

    data class Failure<out T : IdentityProfile>(
        val reason: FailureReason,
        val message: String,
        val throwable: Throwable? = null
    ) : IdentityResult<T>()
}
