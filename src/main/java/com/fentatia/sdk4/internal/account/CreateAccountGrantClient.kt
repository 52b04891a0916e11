/*
 * Exchanges an identity token for an account grant within a service transaction and emits one
 * response through a Single. If omitted, tokenMap is empty.
 */
package com.fentatia.sdk4.internal.account

import com.fentatia.sdk4.internal.service.ServiceTransaction
import io.reactivex.Single

internal interface CreateAccountGrantClient {

    fun createAccountGrant(
            transaction: ServiceTransaction,
            request: CreateAccountGrantRequest,
            tokenMap: Map<String, String> = mapOf()
    ): Single<CreateAccountGrantResponse>
}
