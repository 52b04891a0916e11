/*
 * Declares an extension point that exchanges an external account assertion for an AccessContext
 * inside a given ServiceTransaction, emitting one TransactionResult through a Single.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single

interface ExternalTokenExchangeProvider: Extension {
  fun exchangeExternalAccountToken(
    transaction: ServiceTransaction,
    assertion: String): Single<TransactionResult<AccessContext>>
}
