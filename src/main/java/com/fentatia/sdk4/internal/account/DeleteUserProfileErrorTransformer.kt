package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.service.NetworkException

/**
 * Wraps failures in a NetworkException carrying the transaction id.
 */
internal class DeleteUserProfileErrorTransformer(private val transaction: ServiceTransaction) : (Throwable) -> Nothing {
    override fun invoke(innerException: Throwable): Nothing {
        // Always throws, as the Nothing return type requires.
        throw NetworkException(transaction.id, cause = innerException)
    }
}
