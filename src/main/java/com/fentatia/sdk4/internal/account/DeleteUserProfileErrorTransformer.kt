/*
 * Turns any delete-user-profile failure into a NetworkException that carries the transaction id
 * and keeps the original throwable as its cause.
 */
package com.fentatia.sdk4.internal.account

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.NetworkException

internal class DeleteUserProfileErrorTransformer(private val transaction: ServiceTransaction) : (Throwable) -> Nothing {
    /**
     * The Nothing return type means this never returns normally.
     */
    override fun invoke(innerException: Throwable): Nothing {
        throw NetworkException(transaction.id, cause = innerException)
    }
}
