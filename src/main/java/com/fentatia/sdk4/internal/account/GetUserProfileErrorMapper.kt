/*
 * Turns any Throwable into a NetworkException that carries the transaction id and keeps the
 * original error as its cause, so invoke never returns.
 */
package com.fentatia.sdk4.internal.account

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.NetworkException

class GetUserProfileErrorMapper(private val transaction: ServiceTransaction) :
    kotlin.jvm.functions.Function1<Throwable, Nothing> {
    override fun invoke(error: Throwable): Nothing = throw NetworkException(transaction.id, cause = error)
}
