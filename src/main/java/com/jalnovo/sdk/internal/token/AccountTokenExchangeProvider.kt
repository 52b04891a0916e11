package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single

/**
 * Exchanges an account token for a new [AccessContext]
 */
internal interface AccountTokenExchangeProvider : Extension {
    /**
     * Presents an assertion for a new Access Token
     *
     * @param transaction [ServiceTransaction]
     * @return [AccessContext]
     */
    fun exchangeAccountToken(transaction: ServiceTransaction, accessToken: String, assertion: String?): Single<TransactionResult<AccessContext>>
}
