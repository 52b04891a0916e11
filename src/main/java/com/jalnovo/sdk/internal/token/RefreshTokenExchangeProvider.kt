/*
 * Contract for turning an internal session state into an AccessContext within a transaction,
 * delivered as a Single of TransactionResult.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.token.AccessContext

import io.reactivex.Single

internal interface RefreshTokenExchangeProvider {
    fun refreshToken(
        transaction: ServiceTransaction,
        sessionState: InternalSessionState
    ): Single<TransactionResult<AccessContext>>
}
