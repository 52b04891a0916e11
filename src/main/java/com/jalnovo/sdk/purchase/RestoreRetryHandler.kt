/*
 * Runs the restore request for one receipt claim through executeRetry. Before the call it fetches
 * the current access token on the given dispatcher, and afterwards it forces an access context
 * update if the result needs a refresh.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.internal.purchase.PurchaseClient
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import kotlinx.coroutines.CoroutineDispatcher

public class RestoreRetryHandler(
    val purchaseClient: PurchaseClient,
    val serviceTransaction: ServiceTransaction,
    val receiptClaim: ReceiptClaim,
    val accessTokenProvider: AccessTokenProvider,
    val accessContextUpdater: AccessContextUpdater,
    val dispatcher: CoroutineDispatcher,
) :
    RetryHandler {
    /**
     * Stays empty until run fills it with the access token template map.
     */
    override var tokenMap: Map<String, String> = emptyMap()

    /**
     * executeRetry supplies the token map and claim body, which this lambda forwards to restore
     * with the transaction.
     */
    override suspend fun run(): PurchaseActivationResult = executeRetry(
        serviceTransaction,
        accessTokenProvider,
        accessContextUpdater,
        receiptClaim,
        dispatcher
    ) { map, body ->
        purchaseClient.restore(
            serviceTransaction,
            map,
            body
        )
    }
}
