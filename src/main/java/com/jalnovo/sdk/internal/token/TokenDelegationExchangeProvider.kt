/*
 * Contract for exchanging a refresh assertion together with an off-device refresh assertion for an
 * AccessContext, emitted as a Single of TransactionResult.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.token.AccessContext

import io.reactivex.Single

internal interface TokenDelegationExchangeProvider {

    fun exchangeOffDeviceRefreshToken(
        transaction: ServiceTransaction,
        refreshAssertion: String,
        offDeviceRefreshAssertion: String
    ): Single<TransactionResult<AccessContext>>
}
