package com.solrotix.dss.purchase

import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.sdk.purchase.dss.DssPurchaseApi
import com.jalnovo.sdk.purchase.dss.receiptClaimOf
import com.jalvivik.iap.IapResult

/**
 * The paywall's [PurchaseApi] over the SDK's purchase plugin: each redeem or restore sends the store
 * purchases to the plugin as one receipt claim and wraps the access status it reports in a [Purchase].
 * A claim that cannot be made fails the Result like a failed call; the market's result is not sent to
 * the service.
 */
class IntervalUpdateCoroutine(private val api: DssPurchaseApi) : PurchaseApi {

    override suspend fun restore(
        iapErrorStatus: IapResult,
        purchases: Map<String, BaseIAPPurchase>,
    ): Result<Purchase?> =
        runCatching { receiptClaimOf(purchases.values.toList()) }
            .fold({ api.restore(it) }, { Result.failure(it) })
            .map { Purchase(it) }

    override suspend fun redeem(
        iapErrorStatus: IapResult,
        purchase: BaseIAPPurchase,
    ): Result<Purchase?> =
        runCatching { receiptClaimOf(listOf(purchase)) }
            .fold({ api.redeem(it) }, { Result.failure(it) })
            .map { Purchase(it) }
}
