/*
 * Creates an account within a service transaction and emits one CreateAccountResult through a
 * Single. If omitted, tokenMap is empty.
 */
package com.fentatia.sdk4.internal.account

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

internal interface CreateAccountClient {
    fun <T : Any?> createAccount(
            transaction: ServiceTransaction,
            tokenMap: Map<String, String> = mapOf(),
            request: CreateAccountRequest<T>
    ): Single<CreateAccountResult>
}
