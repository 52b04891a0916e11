package com.solrotix.dss.core.error

/**
 * Names the kind of a streaming SDK failure, for logs, signposts and session state.
 */
interface ErrorClassifier {

    /**
     * The error code that the throwable matches, or an empty string when it matches none.
     */
    fun getErrorCode(throwable: Throwable): String

    /**
     * Whether the throwable is a service failure for a token the service does not accept.
     */
    fun isInvalidToken(throwable: Throwable): Boolean

    /**
     * Whether the throwable is a service failure for a blocked account.
     */
    fun isAccountBlocked(throwable: Throwable): Boolean

    /**
     * Whether the throwable is a service failure for a location the service is not offered in.
     */
    fun isLocationNotAllowed(throwable: Throwable): Boolean

    /**
     * Whether the throwable is a service failure for an identity already tied to another account.
     */
    fun isIdentityAlreadyUsed(throwable: Throwable): Boolean
}
