/*
 * Runs the redeem request for one receipt claim through executeRetry. That call fetches the
 * current access token on the given dispatcher and forces an access context update when the result
 * asks for a refresh.
 */
package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.internal.purchase.PurchaseClient
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import kotlinx.coroutines.CoroutineDispatcher

public class RedeemRetryHandler(
    val purchaseClient: PurchaseClient,
    val serviceTransaction: ServiceTransaction,
    val receiptClaim: ReceiptClaim,
    val accessTokenProvider: AccessTokenProvider,
    val accessContextUpdater: AccessContextUpdater,
    val dispatcher: CoroutineDispatcher,
) : RetryHandler {
    /**
     * Empty until run stores the token map sent with the request.
     */
    override var tokenMap: Map<String, String> = emptyMap()

    /**
     * The lambda receives the token map and the claim body from executeRetry and passes both on to
     * redeem.
     */
    public override suspend fun run(): PurchaseActivationResult = executeRetry(
        serviceTransaction,
        accessTokenProvider,
        accessContextUpdater,
        receiptClaim,
        dispatcher
    ) { map, body ->
        purchaseClient.redeem(
            serviceTransaction,
            map,
            body
        )
    }
}
