package com.jalnovo.sdk.purchase

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

public interface RetryHandler {

    /**
     * Declared var, so every implementation must allow this map to be reassigned.
     */
    public var tokenMap: Map<String, String>

    public suspend fun run(): PurchaseActivationResult
}

/**
 * Sends the claim's body through [request] with the current access token in [tokenMap] (the
 * "{accessToken}" template of the purchase endpoints), on [dispatcher]. When the service asks for
 * a new access token, the access context is updated before the result is returned, so that the
 * token carries the access just activated.
 */
internal suspend fun RetryHandler.executeRetry(
    transaction: ServiceTransaction,
    accessTokenProvider: AccessTokenProvider,
    accessContextUpdater: AccessContextUpdater,
    claim: ReceiptClaim,
    dispatcher: CoroutineDispatcher,
    request: suspend (Map<String, String>, ReceiptClaimBody) -> PurchaseActivationResult
): PurchaseActivationResult = withContext(dispatcher) {
    tokenMap = mapOf("{accessToken}" to accessTokenProvider.getAccessToken(transaction).await())
    request(tokenMap, claim.claimBody).also {
        if (it.needsRefresh) accessContextUpdater.getOrUpdate(transaction, force = true).await()
    }
}
