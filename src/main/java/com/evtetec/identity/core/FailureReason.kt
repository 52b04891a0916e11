/*
 * Enumerates the reasons carried by an IdentityResult.Failure.
 */
package com.evtetec.identity.core

enum class FailureReason {
    INVALID_STATE,
    USER_CANCELLED,
    UNKNOWN
}
