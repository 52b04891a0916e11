package com.jalnovo.sdk.internal.purchase

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.PurchaseActivationResult
import com.jalnovo.sdk.purchase.ReceiptClaim
import com.jalnovo.sdk.purchase.RedeemRetryHandler
import com.jalnovo.sdk.purchase.RestoreRetryHandler
import com.jalnovo.sdk.purchase.RetryHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * The [PurchaseManager] over the purchase service client: a redeem or restore that the service
 * asks to retry is sent again as the service's retry policy says, and the activation it gives is
 * reported as an [AccessStatus].
 */
internal class DefaultPurchaseManager @Inject constructor(
    private val purchaseClient: PurchaseClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val accessContextUpdater: AccessContextUpdater,
    private val dispatcher: CoroutineDispatcher
) : PurchaseManager {

    override suspend fun redeem(transaction: ServiceTransaction, claim: ReceiptClaim): AccessStatus =
        activate(
            transaction,
            RedeemRetryHandler(purchaseClient, transaction, claim, accessTokenProvider, accessContextUpdater, dispatcher)
        )

    override suspend fun restore(transaction: ServiceTransaction, claim: ReceiptClaim): AccessStatus =
        activate(
            transaction,
            RestoreRetryHandler(purchaseClient, transaction, claim, accessTokenProvider, accessContextUpdater, dispatcher)
        )

    private suspend fun activate(transaction: ServiceTransaction, handler: RetryHandler): AccessStatus {
        val policy = purchaseClient.getRetryPolicy(transaction)
        var attempt = 0
        while (true) {
            try {
                return handler.run().toAccessStatus()
            } catch (e: RetryableActivationException) {
                if (++attempt > policy.retryMaxAttempts) throw e
                delay(TimeUnit.SECONDS.toMillis(policy.getDelay(attempt)))
            }
        }
    }

    /**
     * An activation gives full access; an accepted receipt that is not activated yet gives only
     * the temporary access that the service granted.
     */
    private fun PurchaseActivationResult.toAccessStatus(): AccessStatus = when (this) {
        is PurchaseActivationResult.PurchaseSuccessActivationResult -> AccessStatus(false, invalid, purchases)
        is PurchaseActivationResult.PurchaseFailureActivationResult -> AccessStatus(temporaryAccessGranted, errors, null)
    }
}
