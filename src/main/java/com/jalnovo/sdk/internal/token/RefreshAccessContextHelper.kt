/*
 * Contract with two transaction-scoped calls: one returning nothing, the other a Single that emits
 * the refreshed AccessContext inside a TransactionResult, taking a force flag.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.token.AccessContext

import io.reactivex.Single

internal interface RefreshAccessContextHelper {
    fun refreshAccessContextInProgress(transaction: ServiceTransaction)

    fun refreshAccessContext(transaction: ServiceTransaction, force: Boolean): Single<TransactionResult<AccessContext>>
}
