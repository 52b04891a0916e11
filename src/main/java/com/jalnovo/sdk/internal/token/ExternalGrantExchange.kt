package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.Extension
import io.reactivex.Completable

/**
 * An extension for exchanging external grants.
 */
internal interface ExternalGrantExchange : Extension {
    /**
     * Uses the given [transaction] to authorize with the given [grantToken].
     * @param transaction The current transaction.
     * @param grantToken An implementation-specific grant token to be utilized in the exchange.
     */
    fun authorizeExternalGrant(transaction: ServiceTransaction, grantToken: String): Completable
}
